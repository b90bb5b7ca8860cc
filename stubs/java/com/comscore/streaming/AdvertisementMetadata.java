/*
 * Stand-in for the comScore streaming analytics SDK: a small local class with only the members
 * this app calls. It is not the real SDK; it sends nothing and only writes calls to the log.
 */
package com.comscore.streaming;

/** Describes an ad being played; only the unique id is kept. */
public final class AdvertisementMetadata {

    private final String uniqueId;

    private AdvertisementMetadata(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public String toString() {
        return "ad " + uniqueId;
    }

    /** Takes every value the app sets; all but the unique id are dropped. */
    public static final class Builder {

        private String uniqueId;

        public Builder mediaType(int mediaType) {
            return this;
        }

        public Builder relatedContentMetadata(ContentMetadata metadata) {
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder owner(int owner) {
            return this;
        }

        public Builder length(long length) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder server(String server) {
            return this;
        }

        public Builder deliveryType(int deliveryType) {
            return this;
        }

        public Builder videoDimensions(int width, int height) {
            return this;
        }

        public Builder classifyAsAudioStream(boolean audio) {
            return this;
        }

        public AdvertisementMetadata build() {
            return new AdvertisementMetadata(uniqueId);
        }
    }
}
