/*
 * Binds MealVouchersRepository to MealVouchersRepositoryImpl in the singleton component, so both
 * ViewModels and app-level classes can inject it.
 */
package ro.pelvibex.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ro.pelvibex.app.data.repositories.meal.MealVouchersRepository
import ro.pelvibex.app.data.repositories.meal.MealVouchersRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
public abstract class MealVouchersRepositoryModule {

    /**
     * No scope here, so reuse of one instance depends on the implementation class.
     */
    @Binds
    abstract fun bindMealVouchersRepositoryModule(
        mealVouchersRepository: MealVouchersRepositoryImpl
    ): MealVouchersRepository
}
