package ad.container;

/** What a download or launch request produced, handed to a ResultCallback2. */
public final class ResultHolder {
    public Object result;
}
