/*
 * Forwards open and close calls to every ISlide registered through add, in the order they were
 * added.
 */
package com.bradetro.mle_buy.components.slide;

import java.util.ArrayList;

public class SlideHelper {

    /**
     * Duplicates are kept, so a slide added twice gets each call twice; an empty list makes both
     * calls do nothing.
     */
    private final ArrayList<ISlide> mISlides = new ArrayList<>();

    public void slideOpen() {
        for (ISlide slide : mISlides) {
            slide.open();
        }
    }


    public void slideClose() {
        for (ISlide slide : mISlides) {
            slide.close();
        }
    }

    public void add(ISlide iSlide) {
        mISlides.add(iSlide);
    }
}
