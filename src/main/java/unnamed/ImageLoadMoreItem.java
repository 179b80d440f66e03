package unnamed;

/** A "load more" cell closing a list of image entries; dropped when the next page comes. */
public final class ImageLoadMoreItem extends ImageEntry {
}
