package db;

/** A built value (ComponentUtils.buildWith). */
public interface Result {
}
