/*
 * Creates a ViewTranslationRequest.Builder keyed by an autofill id and a virtual child id, passing
 * both unchanged to the platform builder constructor.
 */
package translation;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public abstract class ViewTranslationRequestFactory {


    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(
            final AutofillId autofillId, final long virtualChildId){
        return new ViewTranslationRequest.Builder(
                autofillId, virtualChildId);
    }
}
