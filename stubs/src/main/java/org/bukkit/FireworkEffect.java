// Bukkit API stand-in.
package org.bukkit;

public class FireworkEffect {
	public enum Type {
		BALL_LARGE
	}
	private Type type;
	private Color color;
	public static Builder builder() {
		return new Builder();
	}
	public String toString() {
		return type + " " + color;
	}
	public static class Builder {
		private final FireworkEffect effect = new FireworkEffect();
		public Builder with(Type type) {
			effect.type = type;
			return this;
		}
		public Builder withColor(Color color) {
			effect.color = color;
			return this;
		}
		/**
		 * Gives one shared instance; Bukkit builds a new effect each call.
		 */
		public FireworkEffect build() {
			return effect;
		}
	}
}
