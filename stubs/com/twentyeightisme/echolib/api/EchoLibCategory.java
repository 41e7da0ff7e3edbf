// Stand-in for EchoLib's category: entries with a label, getter, setter and default.
package com.twentyeightisme.echolib.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class EchoLibCategory {
    private final String name;
    private final List<Entry<?>> entries = new ArrayList<>();

    public EchoLibCategory(String name) {
        this.name = name;
    }

    /** Adds a true/false entry. */
    public EchoLibCategory addBooleanEntry(String label, Supplier<Boolean> getter, Consumer<Boolean> setter, boolean defaultValue) {
        entries.add(new Entry<>(label, getter, setter, defaultValue, Boolean::valueOf));
        return this;
    }

    /** Adds a whole number entry. */
    public EchoLibCategory addIntEntry(String label, Supplier<Integer> getter, Consumer<Integer> setter, int defaultValue) {
        entries.add(new Entry<>(label, getter, setter, defaultValue, Integer::valueOf));
        return this;
    }

    /** Adds a long whole number entry. */
    public EchoLibCategory addLongEntry(String label, Supplier<Long> getter, Consumer<Long> setter, long defaultValue) {
        entries.add(new Entry<>(label, getter, setter, defaultValue, Long::valueOf));
        return this;
    }

    /** Stand-in only: the category's name. */
    public String getName() {
        return name;
    }

    /** Stand-in only: the entries in order. */
    public List<Entry<?>> getEntries() {
        return entries;
    }

    /** One entry; set parses typed text as the entry's type and hands it to the setter. */
    public record Entry<T>(String label, Supplier<T> getter, Consumer<T> setter, T defaultValue, Function<String, T> parser) {

        public void set(String text) {
            setter.accept(parser.apply(text));
        }
    }
}
