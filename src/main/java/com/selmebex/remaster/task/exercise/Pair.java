package com.selmebex.remaster.task.exercise;

/*

    Container class for keeping two values together. The first variable
    contains strings that represent select options, and the second one
    contains linkItems that represent results.

*/

public class Pair<K, V> {
    /**
     * Both values are set once in the constructor; there are no setters.
     */
    private K first;
    private V second;

    public Pair(K first, V second) {
        this.first = first;
        this.second = second;
    }

    public K getFirst() {
        return this.first;
    }

    public V getSecond() {
        return this.second;
    }
}
