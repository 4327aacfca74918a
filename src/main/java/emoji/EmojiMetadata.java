/*
 * The metadata of the emoji at one index of a repository's metadata list.
 */
package emoji;

import app.billing2.InAppBillingHandler;

/**
 * Reads its emoji's metadata from the repository's context, which must be a FlatTable. Each call
 * rereads entry index of the vector in field 6 as a new MetadataItem. Nothing is cached, so every
 * code-point query goes back to the buffer.
 */
public final class EmojiMetadata {
    public final InAppBillingHandler repo;
    public final int index;

    public EmojiMetadata(InAppBillingHandler repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataItem getMetadataItem() {
        FlatTable list = (FlatTable) repo.context;
        return new MetadataItem(list.buffer, list.vectorTable(6, index));
    }

    public int getCodepointsLength() {
        return getMetadataItem().codepointsLength();
    }

    public int getCodepointAt(int i) {
        return getMetadataItem().codepoint(i);
    }
}
