package sg.bigo.opensdk.api.struct;

/** Stand-in for the Bigo open SDK's engine settings. */
public class AppConfig {
    public boolean mEnableNoDelayMode;
}
