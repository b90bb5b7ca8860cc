/*
 * Stand-in for the comScore streaming analytics SDK: a small local class with only the members
 * this app calls. It is not the real SDK; it sends nothing and only writes calls to the log.
 */
package com.comscore.streaming;

/** Describes the content being played; only the unique id is kept. */
public final class ContentMetadata {

    private final String uniqueId;

    private ContentMetadata(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public String toString() {
        return "content " + uniqueId;
    }

    /** Takes every value the app sets; all but the unique id are dropped. */
    public static final class Builder {

        private String uniqueId;

        public Builder mediaType(int mediaType) {
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder length(long length) {
            return this;
        }

        public Builder dictionaryClassificationC3(String value) {
            return this;
        }

        public Builder dictionaryClassificationC4(String value) {
            return this;
        }

        public Builder dictionaryClassificationC6(String value) {
            return this;
        }

        public Builder carryTvAdvertisementLoad(boolean carry) {
            return this;
        }

        public Builder dateOfDigitalAiring(int year, int month, int day) {
            return this;
        }

        public Builder dateOfTvAiring(int year, int month, int day) {
            return this;
        }

        public Builder stationTitle(String title) {
            return this;
        }

        public Builder publisherName(String name) {
            return this;
        }

        public Builder programTitle(String title) {
            return this;
        }

        public Builder genreName(String name) {
            return this;
        }

        public Builder classifyAsCompleteEpisode(boolean complete) {
            return this;
        }

        public ContentMetadata build() {
            return new ContentMetadata(uniqueId);
        }
    }
}
