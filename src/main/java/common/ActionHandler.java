package common;

/** Marks a handler the SDK hands actions to; the dispatcher takes this role. */
public interface ActionHandler {
}
