/*
 * Fixed set of effects, each with the display name toString returns, plus a builder for
 * "effects.effect.<name>" permission nodes.
 */
package me.elsarix.effects.types;

public enum Effects {

	ARCOIRIS("Arcoiris"),
	FLAMES("Flames"),
	BLOOD("Blood"),
	LIGHTNING("Lightning"),
	WATER("Water"),
	HEARTS("Hearts");
	
	private String toString;
	
	private Effects(String toString){
		this.toString = toString;
	}

	@Override
	public String toString() {
		return this.toString;
	}
	
	public static String permission(String effectName){
		return "effects.effect." + effectName;
	}
	
}
