/*
 * Contract for anything SlideHelper can open or close as part of a group.
 */
package com.bradetro.mle_buy.components.slide;

public interface ISlide {
    void open();

    void close();
}
