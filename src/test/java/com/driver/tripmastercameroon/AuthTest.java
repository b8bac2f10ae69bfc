/*
 * Walks driver sign-in, registration and password reset through the navigation-based auth screens
 * and the older phone wizard, then checks the server behind AppHarness.control and the logged-in
 * driver. Each test passes the licence with its own flag JSON and builds MainActivity into the
 * activity field. It then moves between navigation destinations by waiting on at(), and view(),
 * type() and click() all act on the current primary fragment. Codes are read back from the
 * server's outbox by recipient, which is country code 237 followed by the number: for example,
 * 690000003 becomes 237690000003.
 */
package com.driver.tripmastercameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.canhub.cropper.CropImageView;
import com.driver.tripmastercameroon.activities.DocUploadActivity;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity;
import com.driver.tripmastercameroon.modules.newAuthModule.ui.OtpFragment;
import com.driver.tripmastercameroon.modules.phoneAuthModule.PhoneAuthActivity;
import com.driver.tripmastercameroon.modules.phoneAuthModule.pages.IntroFragment;
import com.driver.tripmastercameroon.modules.phoneAuthModule.pages.OTPFragment;
import com.driver.tripmastercameroon.modules.phoneAuthModule.pages.PhoneAuthFragment;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.custom.cropper.CropImageActivity;
import com.hbb20.CountryCodePicker;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

/** Sign-in, registration and password reset from the auth landing, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    private Controller controller;
    /**
     * Set by each test once MainActivity is built; the navigation helpers read it, so they must
     * not run before that.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
        AppHarness.freshLicenceKit();
        // No driver is signed in here; the tests sign in through the screens.
        controller = Controller.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.endStarted();
    }

    @Test
    public void aDriverSignsInWithThePassword() throws Exception {
        // With epwld set, sending the phone number leads to the password step.
        phoneEntered("{\"epwld\":\"1\"}", "690000001");
        await(R.id.loginStep2Fragment);
        type(R.id.tilPassword, "secret1");
        click(R.id.btnContinue);
        // started() drains launched intents until SlideMainActivity appears.
        AppHarness.await(() -> started(SlideMainActivity.class));
        // Seed driver 1's api key confirms which account signed in.
        assertEquals("key-driver-1", controller.getLoggedDriver().getApiKey());
    }

    @Test
    public void aDriverWithoutPasswordSignsInWithTheSmsCode() throws Exception {
        // With eotpld set, the phone number leads to the SMS code step instead.
        phoneEntered("{\"eotpld\":\"1\"}", "690000003");
        enterSmsCode("237690000003");
        AppHarness.await(() -> started(SlideMainActivity.class));
        assertEquals("key-driver-3", controller.getLoggedDriver().getApiKey());
    }

    @Test
    public void aResentCodeReplacesTheFirst() throws Exception {
        phoneEntered("{\"eotpld\":\"1\"}", "690000003");
        await(R.id.otpFragment);
        // The first code is captured before the resend.
        String first = code("sms", "237690000003");
        ((OtpFragment) current()).onResendCodeButtonTap();
        // Waits until the outbox holds two SMS for the number, which shows the resend went out.
        AppHarness.await(() -> {
            try {
                return new JSONObject(AppHarness.control("GET", "/stub/outbox?kind=sms&to=237690000003", null)).getJSONArray("response").length() == 2;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        type(R.id.otpView, first);
        click(R.id.btnContinue);
        // The first code must now be refused with the localized invalid-code toast.
        assertTrue(ShadowToast.showedToast(Localizer.getLocalizerString("k_r12_s6_invalid_otp")));
        // enterSmsCode reads the last message, so the resent code is the one that signs in.
        enterSmsCode("237690000003");
        AppHarness.await(() -> started(SlideMainActivity.class));
    }

    @Test
    public void aNewDriverRegistersThroughToDocumentUpload() throws Exception {
        // A number with no account on the server, so the code leads on to profile completion.
        phoneEntered("{\"eotpld\":\"1\"}", "690000009");
        enterSmsCode("237690000009");
        await(R.id.completeProfileFragment);
        pickAndCropAPhoto();
        type(R.id.tilFirstName, "Jean");
        type(R.id.tilLastName, "Nkomo");
        click(R.id.btnContinue);
        AppHarness.await(() -> started(DocUploadActivity.class));
        // Reads the new driver's record by phone number and country code.
        JSONObject held = new JSONObject(AppHarness.control("GET", "/stub/driver?d_phone=690000009&c_code=237", null)).getJSONObject("response");
        assertEquals("Nkomo", held.getString("d_lname"));
        // Downloads the uploaded profile image from the stored image path and decodes it.
        Bitmap uploaded = BitmapFactory.decodeStream(new URL("https://apps.example/webservices/images/" + held.getString("d_profile_image_path")).openStream());
        // Equal width and height shows that the square crop was uploaded, not the 640x480 pick.
        assertEquals("the 1:1 crop, not the 640x480 pick", uploaded.getWidth(), uploaded.getHeight());
        Spinner categories = AppHarness.buildActivity(DocUploadActivity.class).setup().get().findViewById(R.id.categorylist);
        AppHarness.await(() -> categories.getCount() > 0);
        // Selecting the shown category again must keep position 0 selected.
        categories.setSelection(categories.getSelectedItemPosition());
        assertEquals("the category shown, picked again", 0, categories.getSelectedItemPosition());
    }

    @Test
    public void aPasswordIsResetByPhone() throws Exception {
        phoneEntered("{\"epwld\":\"1\"}", "690000001");
        await(R.id.loginStep2Fragment);
        click(R.id.tvForgotPassword);
        await(R.id.forgotPasswordFragment);
        // Continuing on the forgot-password step of the phone flow sends an SMS code.
        click(R.id.btnContinue);
        AppHarness.await(() -> at(R.id.otpFragment));
        type(R.id.otpView, code("sms", "237690000001"));
        click(R.id.btnContinue);
        await(R.id.resetPasswordFragment);
        type(R.id.tilPassword, "newpass9");
        type(R.id.tilConfirmPassword, "newpass9");
        click(R.id.btnContinue);
        // After the reset, the flow returns to the password step.
        await(R.id.loginStep2Fragment);
        // Signs in directly with the new password to confirm the server stored it.
        String login = AppHarness.control("POST", "/webservices/1.1.4/index.php/driverapi/phlogin",
                "{\"d_phone\":\"690000001\",\"c_code\":\"237\",\"d_password\":\"newpass9\",\"is_password_required\":\"1\"}");
        assertEquals("OK", new JSONObject(login).getString("status"));
    }

    @Test
    public void aPasswordIsResetByEmail() throws Exception {
        AppHarness.licencePassed(controller, "{\"epwld\":\"1\"}");
        activity = AppHarness.buildActivity(MainActivity.class).setup().get();
        await(R.id.mainAuthFragment);
        click(R.id.btnContinueWithEmail);
        await(R.id.loginFragment);
        type(R.id.tilEmail, "driver@example.com");
        click(R.id.btnContinue1);
        await(R.id.loginStep2Fragment);
        click(R.id.tvForgotPassword);
        await(R.id.forgotPasswordFragment);
        // On the email path, continuing mails a temporary password and returns to the landing.
        click(R.id.btnContinue);
        await(R.id.mainAuthFragment);
        assertTrue(AppHarness.control("GET", "/stub/outbox?kind=email&to=driver@example.com", null).contains("temporary password"));
    }

    @Test
    public void theAuthLandingOffersSupport() throws Exception {
        AppHarness.licencePassed(controller, "{}");
        activity = AppHarness.buildActivity(MainActivity.class).setup().get();
        await(R.id.mainAuthFragment);
        assertEquals(Localizer.getLocalizerString("k_11_s4_a1_contact_us"), ((TextView) view(R.id.tvTermsConditions)).getText().toString());
        // None of the three social sign-in buttons may be shown.
        assertFalse(view(R.id.btnGoogleLogin).isShown() || view(R.id.btnFbLogin1).isShown() || view(R.id.btnLinkedInLogin).isShown());
        click(R.id.tvTermsConditions);
        // Tapping the contact link adds the support sheet under the tag SupportOptions.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SupportOptions"));
    }

    @Test
    public void theOldPhoneWizardSignsInADriver() throws Exception {
        signInThroughTheOldPhoneWizard(false);
    }

    @Test
    public void theOldPhoneWizardSignsInADriverAfterARotationWithItsSupportSheetOpen() throws Exception {
        signInThroughTheOldPhoneWizard(true);
    }

    /**
     * Shared by the two wizard tests. When rotated is true, the wizard is recreated with its
     * support sheet open, and the sheet must survive and still work.
     */
    private void signInThroughTheOldPhoneWizard(boolean rotated) throws Exception {
        AppHarness.licencePassed(controller, "{}");
        // MainActivity is set up first, then the wizard is built separately.
        activity = AppHarness.buildActivity(MainActivity.class).setup().get();
        await(R.id.mainAuthFragment);
        ActivityController<PhoneAuthActivity> screen = AppHarness.buildActivity(PhoneAuthActivity.class).setup();
        // Forward on the intro page moves to the phone page.
        page(screen.get(), IntroFragment.class).findViewById(R.id.ivForward).performClick();
        if (rotated) {
            page(screen.get(), PhoneAuthFragment.class).findViewById(R.id.ivContactUs).performClick();
            // recreate() destroys and rebuilds the activity as a rotation does, so the sheet must
            // come back under its tag.
            screen.recreate();
            screen.get().getSupportFragmentManager().findFragmentByTag("SupportOptions").requireView().findViewById(R.id.action_email).performClick();
            // The sheet's email action must start an ACTION_SEND intent.
            assertEquals(Intent.ACTION_SEND, shadowOf(screen.get()).getNextStartedActivity().getAction());
        }
        // Taken after any recreate, so the pages belong to the live instance.
        PhoneAuthActivity wizard = screen.get();
        View phonePage = page(wizard, PhoneAuthFragment.class);
        ((CountryCodePicker) phonePage.findViewById(R.id.ccp)).setCountryForNameCode("CM");
        ((TextInputLayout) phonePage.findViewById(R.id.tilMobile)).getEditText().setText("690000001");
        phonePage.findViewById(R.id.ivForward).performClick();
        // Forward sends the number; the pager reaching page 2 means the code page is showing.
        AppHarness.await(() -> ((ViewPager2) wizard.findViewById(R.id.vpPager)).getCurrentItem() == 2);
        View otpPage = page(wizard, OTPFragment.class);
        ((android.widget.EditText) otpPage.findViewById(R.id.otpView)).setText(code("sms", "237690000001"));
        otpPage.findViewById(R.id.ivForward).performClick();
        // Drains the wizard's own started intents, not those of the activity field, until
        // SlideMainActivity appears.
        AppHarness.await(() -> {
            for (Intent next; (next = shadowOf(wizard).getNextStartedActivity()) != null; )
                if (SlideMainActivity.class.getName().equals(next.getComponent().getClassName()))
                    return true;
            return false;
        });
    }

    /** The profile photo: Gallery on the app's chooser, a PNG picked, then CROP on the app's crop screen. */
    private void pickAndCropAPhoto() throws Exception {
        click(R.id.ivPickProfile);
        // The harness answers the gallery pick with a 640x480 image.
        AppHarness.pickFromGallery(activity, 640, 480);
        // The crop screen is the next activity started for a result.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        CropImageActivity cropScreen = AppHarness.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // A whole-image width of 640 shows the crop screen loaded the full pick.
        assertEquals(640, ((CropImageView) cropScreen.findViewById(R.id.cropImageView)).getWholeImageRect().width());
        shadowOf(cropScreen).clickMenuItem(R.id.crop_image_menu_crop);
        AppHarness.await(cropScreen::isFinishing);
        // Hands the crop result back to the auth activity under the same request intent, then
        // idles so it is handled.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View page(PhoneAuthActivity wizard, Class<? extends Fragment> page) {
        // Returns the view of the first attached fragment of that class; throws an AssertionError
        // naming the page when none is attached.
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments())
            if (page.isInstance(fragment))
                return fragment.requireView();
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** The launcher behind a passed licence, on to the phone sign-in with the number typed and sent. */
    private void phoneEntered(String flags, String phone) throws Exception {
        AppHarness.licencePassed(controller, flags);
        activity = AppHarness.buildActivity(MainActivity.class).setup().get();
        await(R.id.mainAuthFragment);
        click(R.id.btnContinueWithPhone);
        await(R.id.loginFragment);
        type(R.id.tilMobileNo, phone);
        // Waits until the country code field has text before the number is sent.
        AppHarness.await(() -> ((TextInputLayout) view(R.id.tilCountryCode)).getEditText().length() > 0);
        click(R.id.btnContinue1);
    }

    private void enterSmsCode(String to) throws Exception {
        await(R.id.otpFragment);
        type(R.id.otpView, code("sms", to));
        click(R.id.btnContinue);
    }

    /** The code in the last message the stand-in's relay was asked to send. */
    private String code(String kind, String to) throws Exception {
        JSONArray sent = new JSONObject(AppHarness.control("GET", "/stub/outbox?kind=" + kind + "&to=" + to, null)).getJSONArray("response");
        // Takes the last message, so after a resend the newest code wins; with no messages,
        // getJSONObject(-1) throws JSONException.
        return sent.getJSONObject(sent.length() - 1).getString("code");
    }

    private void await(int destination) throws InterruptedException {
        AppHarness.await(() -> at(destination));
    }

    private boolean at(int destination) {
        NavDestination current = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).getCurrentDestination();
        // Requires both the destination id and an existing view, so the helpers never act on a
        // fragment whose view is not yet created.
        return current != null && current.getId() == destination && current().getView() != null;
    }

    private Fragment current() {
        // The navigation host's child fragment manager tracks the shown destination as its primary
        // navigation fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View view(int id) {
        // requireView throws IllegalStateException when the current fragment has no view.
        return current().requireView().findViewById(id);
    }

    /**
     * Accepts either a TextInputLayout, writing into its inner EditText, or a plain EditText.
     */
    private void type(int id, String text) {
        View field = view(id);
        (field instanceof TextInputLayout ? ((TextInputLayout) field).getEditText() : (android.widget.EditText) field).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        // Idles the main looper so work posted by the click runs before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private boolean started(Class<?> screen) {
        // Consumes the activity's started intents until one targets the screen; the others are
        // dropped.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; )
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()))
                return true;
        return false;
    }
}
