/*
 * Keeps ten on-screen card positions in two rows of five and records which card sits in each. A
 * card asks for the first empty position and claims it. Cards leave the table in a batch when
 * taken, or all at once.
 */
package it.selrolia.scopa;

import android.graphics.Point;

import java.util.List;

public class TableSlots {
	private Point[] Slots;
	private Point firstSlot;
	private int spaceV;
	private int spaceH;
	private int height;
	private int width;
	private Card[] Holes;
	
	public TableSlots(Point FirstSlot, int SpaceH, int SpaceV, int Height, int Width) {
		super();
		firstSlot = FirstSlot;
		spaceH = SpaceH;
		spaceV = SpaceV;
		height = Height;
		width = Width;
		
		Slots = new Point[10];
		Holes = new Card[10];
		// Column i sits (Width + spaceH) * i to the right of firstSlot; with x 10, Width 40 and
		// spaceH 5, slot 2 is at x 100. Slots 5 to 9 repeat the columns one card height plus
		// spaceV lower.
		Slots[0] = new Point(firstSlot.x, firstSlot.y);
		Slots[1] = new Point(firstSlot.x + (Width + spaceH) * 1, firstSlot.y);
		Slots[2] = new Point(firstSlot.x + (Width + spaceH) * 2, firstSlot.y);
		Slots[3] = new Point(firstSlot.x + (Width + spaceH) * 3, firstSlot.y);
		Slots[4] = new Point(firstSlot.x + (Width + spaceH) * 4, firstSlot.y);	
		Slots[5] = new Point(firstSlot.x, firstSlot.y + (Height + spaceV));
		Slots[6] = new Point(firstSlot.x + (Width + spaceH) * 1, firstSlot.y + (Height + spaceV));
		Slots[7] = new Point(firstSlot.x + (Width + spaceH) * 2, firstSlot.y + (Height + spaceV));
		Slots[8] = new Point(firstSlot.x + (Width + spaceH) * 3, firstSlot.y + (Height + spaceV));
		Slots[9] = new Point(firstSlot.x + (Width + spaceH) * 4, firstSlot.y + (Height + spaceV));		 
	}
	
	/**
	 * Scans 0 to 9, stores c in the first null hole and returns its point; returns null when all
	 * ten are taken.
	 */
	public Point getFirstFreeSlot(Card c) {
		for (int i=0; i<=9; i++)
			if (Holes[i] == null) {
				Holes[i] = c;
				return Slots[i];
			}
		return null;
	}
	

	/**
	 * Empties each hole whose card appears in Cards, compared with equals.
	 */
	public void removeCardsFromTable(List<Card> Cards) {		
		for (int i=0; i<=9; i++)
			if (Cards.indexOf(Holes[i]) > -1)
				Holes[i] = null;
	}

	public void removeAllCardsFromTable() {
		for (int i=0; i<=9; i++)
			Holes[i] = null;
	}

	
}
