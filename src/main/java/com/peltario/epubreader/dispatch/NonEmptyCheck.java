package com.peltario.epubreader.dispatch;

import java.util.List;

/**
 * A predicate that checks if the list ref has chapters.
 */
final class NonEmptyCheck implements jedi.functional.d {

	private static final NonEmptyCheck instance = new NonEmptyCheck();

	private NonEmptyCheck() {
	}

	public static jedi.functional.d getInstance() {
		return instance;
	}

	@Override
	public final Object a(Object i) {

		List<List<Integer>> chapterList = (List<List<Integer>>) i;
		return chapterList.size() > 0;

	}
}
