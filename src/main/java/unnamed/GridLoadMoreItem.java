package unnamed;

/** A "load more" cell closing a list of items; dropped when the next page comes. */
public final class GridLoadMoreItem extends GridItem {
}
