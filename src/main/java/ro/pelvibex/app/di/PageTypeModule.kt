/*
 * Binds PageTypeMapper to PageTypeMapperImpl in the singleton component.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapperImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class PageTypeModule {
    /**
     * Unscoped, so each injection may create a new mapper unless the implementation declares a
     * scope.
     */
    @Binds
    abstract fun bindPageTypeMapper(
        pageTypeMapper: PageTypeMapperImpl
    ): PageTypeMapper
}
