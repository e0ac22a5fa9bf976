/*
 * Gives each of forty cards a named int constant, one group per suit prefix (bastoni, coppe,
 * denari, spade), with values 01 to 10. Each constant copies the R.drawable field of the same
 * name. There are no methods and no state beyond these public static final fields.
 */
package it.selrolia.scopa;

public class CartaSemeValore {
	/**
	 * Numbers are zero-padded to two digits, so bastoni_01 through bastoni_10 sort in card order
	 * and bastoni_10 is the tenth card of this suit.
	 */
	public static final int bastoni_01 = R.drawable.bastoni_01;
	public static final int bastoni_02 = R.drawable.bastoni_02;
	public static final int bastoni_03 = R.drawable.bastoni_03;
	public static final int bastoni_04 = R.drawable.bastoni_04;
	public static final int bastoni_05 = R.drawable.bastoni_05;
	public static final int bastoni_06 = R.drawable.bastoni_06;
	public static final int bastoni_07 = R.drawable.bastoni_07;
	public static final int bastoni_08 = R.drawable.bastoni_08;
	public static final int bastoni_09 = R.drawable.bastoni_09;
	public static final int bastoni_10 = R.drawable.bastoni_10;
	
	/**
	 * The coppe group repeats the bastoni pattern of ten constants.
	 */
	public static final int coppe_01 = R.drawable.coppe_01;
	public static final int coppe_02 = R.drawable.coppe_02;
	public static final int coppe_03 = R.drawable.coppe_03;
	public static final int coppe_04 = R.drawable.coppe_04;
	public static final int coppe_05 = R.drawable.coppe_05;
	public static final int coppe_06 = R.drawable.coppe_06;
	public static final int coppe_07 = R.drawable.coppe_07;
	public static final int coppe_08 = R.drawable.coppe_08;
	public static final int coppe_09 = R.drawable.coppe_09;
	public static final int coppe_10 = R.drawable.coppe_10;
	
	/**
	 * The denari group holds ten more, 01 to 10.
	 */
	public static final int denari_01 = R.drawable.denari_01;
	public static final int denari_02 = R.drawable.denari_02;
	public static final int denari_03 = R.drawable.denari_03;
	public static final int denari_04 = R.drawable.denari_04;
	public static final int denari_05 = R.drawable.denari_05;
	public static final int denari_06 = R.drawable.denari_06;
	public static final int denari_07 = R.drawable.denari_07;
	public static final int denari_08 = R.drawable.denari_08;
	public static final int denari_09 = R.drawable.denari_09;
	public static final int denari_10 = R.drawable.denari_10;
	
	/**
	 * The spade group is the fourth and last, bringing the total to forty.
	 */
	public static final int spade_01 = R.drawable.spade_01;
	public static final int spade_02 = R.drawable.spade_02;
	public static final int spade_03 = R.drawable.spade_03;
	public static final int spade_04 = R.drawable.spade_04;
	public static final int spade_05 = R.drawable.spade_05;
	public static final int spade_06 = R.drawable.spade_06;
	public static final int spade_07 = R.drawable.spade_07;
	public static final int spade_08 = R.drawable.spade_08;
	public static final int spade_09 = R.drawable.spade_09;
	public static final int spade_10 = R.drawable.spade_10;
			
}
