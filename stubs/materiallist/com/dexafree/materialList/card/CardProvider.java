/*
 * Stand-in for the materialList library's card provider (see Card): holds what a card shows and
 * draws it as an image, title, subtitle, description and buttons on the card's background.
 */
package com.dexafree.materialList.card;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a card's content through chained setters that return the subclass. render builds a
 * vertical LinearLayout in code, adding only the texts that are set, an image when the resource id
 * is nonzero, an optional divider, and then the subclass's buttons through addButtons. The
 * library's provider instead fills a view inflated from its layout resource.
 */
public abstract class CardProvider<T extends CardProvider<T>> {
    Card.Builder builder;
    protected String title, subtitle, description;
    protected int titleColor = Color.BLACK, subtitleColor = Color.DKGRAY, descriptionColor = Color.DKGRAY;
    protected int backgroundColor = Color.WHITE;
    protected int drawable;
    protected boolean dividerVisible;

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    protected Context getContext() {
        return builder.context;
    }

    public T setTitle(String title) {
        this.title = title;
        return self();
    }

    public T setDescription(String description) {
        this.description = description;
        return self();
    }

    public T setDrawable(int drawable) {
        this.drawable = drawable;
        return self();
    }

    public Card.Builder endConfig() {
        return builder;
    }

    /** Draws the card; its buttons call their listeners with the card. */
    public View render(Card card) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(backgroundColor);
        box.setPadding(24, 24, 24, 24);
        box.setTag(card.getTag());
        if (drawable != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(drawable);
            box.addView(image);
        }
        addText(box, title, titleColor);
        addText(box, subtitle, subtitleColor);
        addText(box, description, descriptionColor);
        if (dividerVisible) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.LTGRAY);
            box.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, 2);
        }
        addButtons(box, card);
        return box;
    }

    protected void addButtons(LinearLayout box, Card card) {
    }

    private void addText(LinearLayout box, String text, int color) {
        if (text != null) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setTextColor(color);
            box.addView(view);
        }
    }

    protected void addButton(LinearLayout box, String text, int color, final OnButtonClickListener listener, final Card card) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClicked(v, card);
            }
        });
        box.addView(button);
    }
}
