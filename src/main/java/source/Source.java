package source;

/**
 * Where an app.holder.ObjectHolder's value comes from.
 */
public interface Source {
}
