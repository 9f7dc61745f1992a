package me.elsarix.effects.types;

public enum Sounds {
	
	/**
	 * These toString texts are what profiles store as the chosen sound.
	 */
	WOLF("Wolf"),
	DURP("Durp"),
	VILLAGER("Villager"),
	THUNDER("Thunder"),
	XP("XP");
	
	private String toString;
	
	private Sounds(String toString){
		this.toString = toString;
	}

	@Override
	public String toString() {
		return this.toString;
	}
	
	/**
	 * For example, "wolf" gives "sounds.sound.wolf". The case is kept as passed.
	 */
	public static String permission(String soundName){
		return "sounds.sound." + soundName;
	}

}
