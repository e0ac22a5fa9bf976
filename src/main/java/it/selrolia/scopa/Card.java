/*
 * A card identified by a seme code and a value, positioned and animated through AnimatedObject.
 * Draw paints the face bitmap, or the back bitmap when coperta is set. A face-up selected card
 * also gets a translucent green rectangle, while a face-down card shows no selection. The scopa
 * and availability flags are plain state for game code to set and read.
 */
package it.selrolia.scopa;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import it.selrolia.gamebase.commons.AnimatedObject;

public class Card extends AnimatedObject {
	public static final int CARD_DECK_PIACENTINE = 0;
	public static final int CARD_DECK_NAPOLETANE = 1;
	public static final int CARD_DECK_SICILIANE = 2;
	/**
	 * Seme codes run from 1 to 4; CardComparer sorts higher codes first.
	 */
	public static final int DENARI = 1;
	public static final int COPPE = 2;
	public static final int BASTONI = 3;
	public static final int SPADE = 4;

	private int seme;
	private int valore;
	private Bitmap bitmap;
	private Bitmap bitmapWhenCoperta;
	private boolean selected;
	private Paint paint;
	private Paint paintOverlay;
	private boolean coperta;
	private boolean scopa;

	private boolean availableForThisGame;

	@Override
	public String toString() {
		// For example, a 7 of DENARI prints as 7DENARI, and an unknown seme code adds no suit
		// text.
		return String.valueOf(this.getNominalValue()) + getSemeAsString();
	}

	/**
	 * Matches on value and seme only, not on identity or position; Object.equals is not
	 * overridden.
	 */
	public boolean Equals(Card card) {
		return ((this.getNominalValue() == card.getNominalValue()) && (this
				.getSeme() == card.getSeme()));
	}

	private String getSemeAsString() {
		switch (this.getSeme()) {
		case DENARI:
			return "DENARI";
		case COPPE:
			return "COPPE";
		case BASTONI:
			return "BASTONI";
		case SPADE:
			return "SPADE";
		default:
			return "";
		}
	}

	/**
	 * Points by value: 7 gives 21, 6 gives 18, 1 gives 16, 5 down to 2 give 15 down to 12, and any
	 * other value gives 10.
	 */
	public int getValorePerLaPrimiera() {
		switch (valore) {
		case 1:
			return 16;
		case 2:
			return 12;
		case 3:
			return 13;
		case 4:
			return 14;
		case 5:
			return 15;
		case 6:
			return 18;
		case 7:
			return 21;
		default:
			return 10;
		}
	}

	public Card(View syncView, Resources res, int Carta, int Seme, int Valore,
			Bitmap BitmapWhenCoperta) {
		super(syncView);
		seme = Seme;
		valore = Valore;
		this.availableForThisGame = true;
		// Carta is a drawable resource id, decoded here into the face bitmap.
		this.bitmap = BitmapFactory.decodeResource(res, Carta);
		this.paint = new Paint();
		this.paint.setColor(Color.RED);
		this.paint.setAntiAlias(true);
		this.paint.setAlpha(255);
		this.paintOverlay = new Paint();
		this.paintOverlay.setColor(Color.GREEN);
		this.paintOverlay.setAntiAlias(true);
		// Alpha 80 of 255 keeps the face visible under the selection tint.
		this.paintOverlay.setAlpha(80);
		// An immutable copy, so each card keeps its own back image.
		this.bitmapWhenCoperta = BitmapWhenCoperta.copy(
				BitmapWhenCoperta.getConfig(), false);
		this.selected = false;
		this.coperta = false;
		this.scopa = false;
	}

	public void setScopa(boolean scopa) {
		this.scopa = scopa;
		Log.i("GAME", "SCOPA " + this.toString());
	}

	public boolean isScopa() {
		return scopa;
	}

	@Override
	public void Draw(Canvas canvas) {
		if (isVisible()) {
			if (coperta) {
				canvas.drawBitmap(bitmapWhenCoperta, this.getX(), this.getY(),
						this.paint);
			} else {
				canvas.drawBitmap(this.bitmap, this.getX(), this.getY(),
						this.paint);
				if (this.selected) {
					// The tint spans the animated rectangle, from the top-left corner to getRight
					// and getBottom.
					canvas.drawRect(getX(), getY(), getRight(), getBottom(),
							this.paintOverlay);
				}
			}

		}
	}

	public boolean isSettebello() {
		return (getSeme() == DENARI) && (getNominalValue() == 7);
	}

	public boolean isDenari() {
		return getSeme() == DENARI;
	}

	/**
	 * Bottom and right edges, used by the hit tests in CardsHolder.getCardAt.
	 */
	public int getBottom() {
		return getY() + getHeight();
	}

	public int getRight() {
		return getX() + getWidth();
	}

	public boolean isSette() {
		return getNominalValue() == 7;
	}

	/**
	 * Size always comes from the face bitmap, even while the back is drawn.
	 */
	@Override
	public int getWidth() {
		return this.bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return this.bitmap.getHeight();
	}

	public boolean availableForThisGame() {
		return this.availableForThisGame;
	}

	/**
	 * One-way: nothing here sets the flag back to true.
	 */
	public void notAvailableForThisGame() {
		this.availableForThisGame = false;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public int getSeme() {
		return this.seme;
	}

	public int getNominalValue() {
		return this.valore;
	}

	public void setCoperta(boolean b) {
		this.coperta = b;
	}

}
