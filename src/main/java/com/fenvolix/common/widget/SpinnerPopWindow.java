package com.fenvolix.common.widget;

/**
 * Holds the item-click callback of the pick-from-list popups.
 */
public class SpinnerPopWindow {

    public interface SpinnerItemClickListener<T> {
        void onItemClick(T item);
    }
}
