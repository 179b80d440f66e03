package unnamed;

/** Settings a list adapter is built with; the lists so far need none. */
public final class OrderListConfig {
}
