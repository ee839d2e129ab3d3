/*
 * Builds CartProductWorkerDummy instances from the Context and WorkerParameters it receives. The
 * worker takes no injected dependencies, so get only calls newInstance and the factory holds no
 * state.
 */
package ro.pelvibex.app.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartProductWorkerDummy_Factory {
  public CartProductWorkerDummy_Factory() {
  }

  public CartProductWorkerDummy get(Context context, WorkerParameters params) {
    return newInstance(context, params);
  }

  /**
   * Returns a new factory on each call; all instances behave the same because the class has no
   * fields.
   */
  public static CartProductWorkerDummy_Factory create() {
    return new CartProductWorkerDummy_Factory();
  }

  public static CartProductWorkerDummy newInstance(Context context, WorkerParameters params) {
    return new CartProductWorkerDummy(context, params);
  }
}
