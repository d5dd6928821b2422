/*
 * Describes one waist slot: the integration it comes from, its identifier and native id, its
 * index, and its cosmetic and visible flags.
 */
package org.com.dynamiclantern;

public record WaistSlot(
        WaistSlot.Source source,
        String identifier,
        String nativeId,
        int index,
        boolean cosmetic,
        boolean visible
) {

    /**
     * Shorter form for slots whose native id is the same as the identifier.
     */
    public WaistSlot(Source source, String identifier, int index, boolean cosmetic, boolean visible) {
        this(source, identifier, identifier, index, cosmetic, visible);
    }

    public enum Source {
        CURIOS(0),
        TRINKETS(1),
        ACCESSORIES(2);

        /**
         * Priority follows declaration order: CURIOS 0, TRINKETS 1, ACCESSORIES 2.
         */
        private final int priority;

        Source(int priority) {
            this.priority = priority;
        }

        public int priority() {
            return priority;
        }
    }
}
