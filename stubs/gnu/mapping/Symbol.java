// Stand-in for Kawa's Symbol: an interned name, so one name is one object.
package gnu.mapping;

import java.util.*;

public class Symbol {
	private static final Map<String, Symbol> table = new HashMap<>();
	private final String name;

	private Symbol(String name) {
		this.name = name;
	}

	public static Symbol valueOf(String name) {
		return table.computeIfAbsent(name, Symbol::new);
	}

	public String toString() {
		return name;
	}
}
