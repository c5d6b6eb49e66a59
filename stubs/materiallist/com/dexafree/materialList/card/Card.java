/*
 * Stand-in for the card class of the materialList library, whose 3.x API (Card.Builder with card
 * providers) is not served by any reachable registry. Only what MainActivity calls is here.
 */
package com.dexafree.materialList.card;

import android.content.Context;

public class Card {
    private final Builder builder;

    private Card(Builder builder) {
        this.builder = builder;
    }

    public String getTag() {
        return builder.tag;
    }

    public CardProvider<?> getProvider() {
        return builder.provider;
    }

    public static class Builder {
        final Context context;
        private String tag;
        private CardProvider<?> provider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Cards stay put here: this stand-in has no swipe to dismiss. */
        public Builder setDismissible() {
            return this;
        }

        public <T extends CardProvider<T>> T withProvider(Class<T> type) {
            try {
                T created = type.getDeclaredConstructor().newInstance();
                created.builder = this;
                provider = created;
                return created;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type + " can't be created", e);
            }
        }

        public Card build() {
            return new Card(this);
        }
    }
}
