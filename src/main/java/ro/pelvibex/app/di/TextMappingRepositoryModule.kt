/*
 * Supplies two singleton-component bindings: TextMappingRepository resolves to
 * TextMappingRepositoryImpl, and TextMappingDtoToEntityMapper is constructed here directly.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.models.remote.mappings.TextMappingDtoToEntityMapper
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepositoryImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class TextMappingRepositoryModule {
    
    @Binds
    abstract fun bindTextMappingRepository(textMappingRepositoryImpl: TextMappingRepositoryImpl): TextMappingRepository
    
    companion object {
        /**
         * An abstract module cannot be instantiated, so this Provides method sits in the companion
         * object; Singleton makes every injection share one mapper.
         */
        @Provides
        @Singleton
        fun provideTextMappingDtoToEntityMapper(): TextMappingDtoToEntityMapper {
            return TextMappingDtoToEntityMapper()
        }
    }
}
