/* Stand-in for the materialList library's list view (see Card): shows the added cards one below the other. */
package com.dexafree.materialList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dexafree.materialList.card.Card;

public class MaterialListView extends LinearLayout {

    public MaterialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void add(Card card) {
        addView(card.getProvider().render(card));
    }
}
