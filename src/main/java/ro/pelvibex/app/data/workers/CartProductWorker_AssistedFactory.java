/*
 * Declares the assisted factory that Hilt uses to build CartProductWorker from a Context and
 * WorkerParameters.
 */
package ro.pelvibex.app.data.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CartProductWorker_AssistedFactory extends WorkerAssistedFactory<CartProductWorker> { }
