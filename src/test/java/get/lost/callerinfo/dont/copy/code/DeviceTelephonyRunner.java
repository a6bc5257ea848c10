/*
 * Runs tests with Robolectric but keeps ITelephony out of the sandbox's own instrumented classes,
 * so test code and the app code under test share a single ITelephony class.
 */
package get.lost.callerinfo.dont.copy.code;

import com.android.internal.telephony.ITelephony;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The host's part of call blocking: the sandbox loads the app's own ITelephony (the one with g())
 * instead of android-all's, so a stand-in handed to TelephonyManager.setupITelephonyForTest
 * reaches Cool_BlockCall.
 */
public class DeviceTelephonyRunner extends RobolectricTestRunner {
    public DeviceTelephonyRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from Robolectric's default configuration for this method and adds only the
        // exclusion; the sandbox loader then takes ITelephony from the host loader.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(ITelephony.class).build();
    }
}
