/*
 * Stand-in for the synthetic switch-map class javac writes beside a generated protobuf-lite message
 * (the one EventRecord and SampleSet switch on in dynamicMethod, and that their Builder's accessor
 * constructor takes). cases maps each GeneratedMessageLite.MethodToInvoke ordinal to the case number
 * the messages use: 1 new instance, 2 new builder, 3 message info, 4 default instance, 5 parser,
 * 6 get memoized is-initialized, 7 set memoized is-initialized.
 */
package app.telemetry;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class MethodSwitchMap {
    public static final int[] cases = new int[MethodToInvoke.values().length];

    static {
        cases[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        cases[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        cases[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        cases[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        cases[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        cases[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        cases[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    }

    private MethodSwitchMap() {
    }
}
