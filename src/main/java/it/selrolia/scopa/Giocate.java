/*
 * Holds the candidate plays for one turn in insertion order and picks among them. Callers add
 * predictions, can prune them with eliminaNonValide and eliminaDuplicate, then ask a selector.
 * Each selector scans the list and returns one prediction or null. getPrevisioni returns the live
 * list, so changes made through it affect later queries.
 */
package it.selrolia.scopa;

import java.util.ArrayList;
import java.util.List;

public class Giocate {

	private List<PrevisioneGiocata> Previsioni = new ArrayList<PrevisioneGiocata>();
	
	/**
	 * Throws IndexOutOfBoundsException on an empty list; getGiocataSingola checks Count first.
	 */
	public PrevisioneGiocata getFirst() {
		return Previsioni.get(0);
	}
	
	/**
	 * Keeps the first prediction of each group that plays the same card and takes the same cards,
	 * and drops the later ones.
	 * A prediction already marked for removal is skipped as pg1, so it never marks others.
	 */
	public void eliminaDuplicate() {
		List<PrevisioneGiocata> daRimuovere = new ArrayList<PrevisioneGiocata>();
		// Marks are collected here and removed after the loops, because removing inside a for-each
		// over Previsioni would throw ConcurrentModificationException.
		for (PrevisioneGiocata pg1 : Previsioni) {
			for (PrevisioneGiocata pg2 : Previsioni) {
				if (daRimuovere.contains(pg1)) {
					continue;
				}
				if (pg1 == pg2)
					continue;
				// Cards are compared by reference, so two predictions match only when they hold
				// the same Card object.
				if (pg1.card == pg2.card && PlayerCards.SameCards(pg1.CartePrese, pg2.CartePrese)) {
					daRimuovere.add(pg2);
				}
			}
		}
		for (PrevisioneGiocata pg : daRimuovere) {
			Previsioni.remove(pg);
		}

	}
	
	public int Count() {
		return Previsioni.size();
	}
	
	public PrevisioneGiocata getMinorRischio() {
		
		// picks the highest card, relaxing the avoided kinds step by step until one is found
		PrevisioneGiocata res = null;
		// val only rises, so the allowed card with the highest nominal value wins; on a tie the
		// strict > keeps the earliest one.
		int val = 0;
		
		boolean evitaSette = true;
		boolean evitaDenari = true;
		boolean evitaSetteBello = true;

		while(true) {

			for (PrevisioneGiocata pg : Previsioni) {
				// The settebello is a seven and a denaro too: it waits for its own step.
				if (pg.card.getNominalValue() > val && (!pg.card.isSettebello() || !evitaSetteBello) &&
					((pg.card.isSettebello() && !evitaSetteBello) || 
					(pg.card.isSette() && !evitaSette)  || 
					(pg.card.isDenari() && !evitaDenari) || 
					(!pg.card.isSettebello() && !pg.card.isSette() && !pg.card.isDenari())	
					) 
					) {
					res = pg;
					val = pg.card.getNominalValue();
				}
			}
			// Each failed pass allows one more kind and rescans: denari first, then sevens, then
			// the settebello. Example: with only a 5 of denari and a 7 of spade, the first pass
			// finds nothing and the second picks the 5.
			if (res == null) {
				if (evitaDenari) {
					evitaDenari = false;
					continue;
				}
				if (evitaSette) {
					evitaSette = false;
					continue;
				}
				if (evitaSetteBello) {
					evitaSetteBello = false;
					continue;
				}
			} else {
				return res;
			}
			
		}
		
	}

	public void addPrevisione(PrevisioneGiocata value) {
		Previsioni.add(value);
	}
	
	public int getNumeroScope() {
		int res = 0;
		for (PrevisioneGiocata pg : Previsioni) {
			if (pg.Scopa) {
				res++;
			}
		}		
		return res;
	}
	
	public PrevisioneGiocata getScopa() {
		// A scopa is returned only when it is the sole one; with none or several the result is
		// null.
		if (getNumeroScope() == 1) {
			for (PrevisioneGiocata pg : Previsioni) {
				if (pg.Scopa) {
					return pg;
				}
			}		
		}
		return null;
	}
	
	public PrevisioneGiocata getScopaConSettebello() {
		if (getNumeroScope() == 1) {
			for (PrevisioneGiocata pg : Previsioni) {
				// This also needs exactly one scopa in the list, and that scopa must take the
				// settebello; otherwise the result is null.
				if (pg.Prende && pg.Scopa && pg.Settebello) {
					return pg;
				}
			}		
		}
		return null;
	}
	
	public PrevisioneGiocata getSettebello() {
		//prima prendo quelle con settebello					
			for (PrevisioneGiocata pg : Previsioni) {
				if (pg.Prende && pg.Settebello) {
					// Only plays that take more than one card qualify, and the first one in list
					// order wins.
					if(pg.NumeroCarte > 1) {
						return pg;
					} 
				}
		}
		return null;
	}
	
	public PrevisioneGiocata getMaxDenari() {
		int MaxDenari = 0;
		PrevisioneGiocata prev = null;
		for (PrevisioneGiocata pg : Previsioni) {
			if (pg.Prende) {
				// Because of the strict >, ties keep the earliest play, and a play taking no
				// denari is never chosen, so the result is null when no play takes a denaro.
				if (pg.NumeroDenari > MaxDenari) {
					MaxDenari = pg.NumeroDenari;
					prev = pg;
				}
			}
		}
		return prev;
	}
	
	public PrevisioneGiocata getMaxSette() {
		int MaxSette = 0;
		PrevisioneGiocata prev = null;
		for (PrevisioneGiocata pg : Previsioni) {
			if (pg.Prende) {
				if (pg.NumeroSette > MaxSette) {
					MaxSette = pg.NumeroSette;
					prev = pg;
				}
			}
		}
		return prev;
	}
	
	public PrevisioneGiocata getMaxCarte() {
		int MaxCarte = 0;
		PrevisioneGiocata prev = null;
		for (PrevisioneGiocata pg : Previsioni) {
			if (pg.Prende) {
				if (pg.NumeroCarte > MaxCarte) {
					MaxCarte = pg.NumeroCarte;
					prev = pg;
				}
			}
		}
		return prev;
	}
	
	private boolean thereIsConStessaCartaMaConMenoCartePrese(PrevisioneGiocata prev) {
		for (PrevisioneGiocata pg : Previsioni) {
			if (pg.card.Equals(prev.card)) {
				// Returns true only when another prediction with an Equals card takes exactly one
				// card while prev takes two or more.
				if ((pg.Prende) && (pg.CartePrese.size() == 1)) {
					if (pg.CartePrese.size() < prev.CartePrese.size()) {
						return true;	
					}
				}
			}
		}
		return false;
	}
	
	public void eliminaNonValide() {
		List<PrevisioneGiocata> daRimuovere = new ArrayList<PrevisioneGiocata>();
		// Example: a 5 that can take either a single 5 or a 2 and a 3 keeps only the single-card
		// take.
		for (PrevisioneGiocata pg : Previsioni) {
			if (thereIsConStessaCartaMaConMenoCartePrese(pg)) {
				daRimuovere.add(pg);
			}
		}
		for (PrevisioneGiocata pg : daRimuovere) {
			Previsioni.remove(pg);
		}
			
		
	}
	
	public List<PrevisioneGiocata> getPrevisioni() {
		return Previsioni;
	}
	
}
