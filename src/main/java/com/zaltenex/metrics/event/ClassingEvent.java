package com.zaltenex.metrics.event;

/**
 * Key definitions for the Classing module. Keys taking a uid carry it as the {1} placeholder.
 */
public interface ClassingEvent {
    String MODULE_TYPE = "Classing";

    interface Trace {
        ValueObj product_purchase_data = new ValueObj(ValueObj.INT_TYPE, "product_purchase_data");
    }
}
