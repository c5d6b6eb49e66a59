/* Stand-in for the materialList library's button listener (see Card). */
package com.dexafree.materialList.card;

import android.view.View;

public interface OnButtonClickListener {
    void onButtonClicked(View view, Card card);
}
