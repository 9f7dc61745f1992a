/*
 * Three constants for an effect's type field; the death listener sets INSTANT.
 */
package de.allenix.effectlib;

public enum EffectType {
	INSTANT, REPEATING, DELAYED;
}
