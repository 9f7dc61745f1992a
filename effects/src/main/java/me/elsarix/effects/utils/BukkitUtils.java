package me.elsarix.effects.utils;

import java.util.ArrayList;
import java.util.List;

public class BukkitUtils {

	/**
	 * Returns the options that begin with the last argument, ignoring case, in their order.
	 */
	public static List<String> getCompletions(String[] args, List<String> options) {
		// args needs at least one element, since an empty array throws; an empty last argument
		// matches every option.
		String last = args[args.length - 1].toLowerCase();
		List<String> completions = new ArrayList<String>();
		for(String option : options) {
			if(option.toLowerCase().startsWith(last)) {
				completions.add(option);
			}
		}
		return completions;
	}

}
