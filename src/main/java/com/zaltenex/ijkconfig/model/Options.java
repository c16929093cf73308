package com.zaltenex.ijkconfig.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A versioned set of player options. The empty set has version 0.
 */
public class Options {
    private int version;
    private List<Option> options;

    public Options() {
        this(0, new ArrayList<Option>());
    }

    public Options(int version, List<Option> options) {
        this.version = version;
        this.options = options;
    }

    public int getVersion() {
        return version;
    }

    public List<Option> getOptions() {
        return options;
    }
}
