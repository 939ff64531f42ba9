package listeners

/** Marks a callback of the create-card editor. */
interface Listener
