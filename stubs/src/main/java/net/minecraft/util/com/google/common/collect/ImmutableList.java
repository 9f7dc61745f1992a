// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package net.minecraft.util.com.google.common.collect;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ImmutableList {

	private ImmutableList() {
	}

	@SafeVarargs
	public static <E> List<E> of(E... elements) {
		// Accepts null elements, unlike Guava, which throws.
		return Collections.unmodifiableList(Arrays.asList(elements.clone()));
	}
}
