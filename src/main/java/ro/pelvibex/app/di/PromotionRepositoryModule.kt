/*
 * Binds PromotionRepository to PromotionRepositoryImpl, and only ViewModel graphs can inject it.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import ro.pelvibex.app.data.repositories.promotion.PromotionRepository
import ro.pelvibex.app.data.repositories.promotion.PromotionRepositoryImpl

@Module
@InstallIn(ViewModelComponent::class)
abstract class PromotionRepositoryModule {

    /**
     * No scope here, so each injection may get a new repository unless the implementation is
     * scoped.
     */
    @Binds
    abstract fun bindPromotionRepository(
        promotionRepository: PromotionRepositoryImpl
    ): PromotionRepository

}
