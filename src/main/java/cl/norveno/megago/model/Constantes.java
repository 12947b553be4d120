package cl.norveno.megago.model;

/**
 * Error codes shown by the error screen: 2xxx content, 4xxx playback, 5xxx preview.
 */
public class Constantes {

    public static final int ERROR_2004 = 2004;
    public static final int ERROR_2100 = 2100;
    public static final int ERROR_4001 = 4001;
    public static final int ERROR_4002 = 4002;
    public static final int ERROR_4003 = 4003;
    public static final int ERROR_4004 = 4004;
    public static final int ERROR_4005 = 4005;
    public static final int ERROR_4006 = 4006;
    public static final int ERROR_4100 = 4100;
    public static final int ERROR_5001 = 5001;
    public static final int ERROR_5100 = 5100;
}
