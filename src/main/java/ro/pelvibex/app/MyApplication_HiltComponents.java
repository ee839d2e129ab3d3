/*
 * Declares the Dagger component tree that Hilt uses for the whole app: one root singleton
 * component and seven child subcomponents, for activity-retained, activity, ViewModel, fragment,
 * view, view-with-fragment and service lifetimes. Each child is attached to its parent by a small
 * module whose subcomponents attribute names the child and whose @Binds method exposes the child's
 * Builder under Hilt's generic builder type. Android classes are injected because the matching
 * component implements their injector interfaces. Hilt's component managers reach each builder by
 * casting a parent component to the entry-point interfaces it implements. Components are therefore
 * built top-down, parent first, and every child can read all bindings of its ancestors but none of
 * its siblings'.
 */
package ro.pelvibex.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Singleton;

import ro.pelvibex.app.data.services.push.PushNotificationService_GeneratedInjector;
import ro.pelvibex.app.data.workers.CartProductWorkerDummy_HiltModule;
import ro.pelvibex.app.data.workers.CartProductWorker_HiltModule;
import ro.pelvibex.app.data.workers.GetExtraDataSplashWorker_HiltModule;
import ro.pelvibex.app.di.AccountRepositoryModule;
import ro.pelvibex.app.di.AddToCartModule;
import ro.pelvibex.app.di.AnalyticsServiceModule;
import ro.pelvibex.app.di.ApiServiceModule;
import ro.pelvibex.app.di.AppModule;
import ro.pelvibex.app.di.AppsFlyerAnalyticsServiceModule;
import ro.pelvibex.app.di.AppsFlyerLibModule;
import ro.pelvibex.app.di.AppsFlyerManagerModule;
import ro.pelvibex.app.di.BenefitsRepositoryModule;
import ro.pelvibex.app.di.ConfigRepositoryModule;
import ro.pelvibex.app.di.CookiesConsentRepositoryModule;
import ro.pelvibex.app.di.CookiesInteractorModule;
import ro.pelvibex.app.di.CoroutineDispatcherModule;
import ro.pelvibex.app.di.DataStoreManagerModule;
import ro.pelvibex.app.di.DatabaseModule;
import ro.pelvibex.app.di.DeliveryRepositoryModule;
import ro.pelvibex.app.di.EmagAuthenticatorModule;
import ro.pelvibex.app.di.FacebookAnalyticsModule;
import ro.pelvibex.app.di.FacebookServiceModule;
import ro.pelvibex.app.di.FirebaseAnalyticsModule;
import ro.pelvibex.app.di.FirebaseServiceModule;
import ro.pelvibex.app.di.GeocoderModule;
import ro.pelvibex.app.di.HomepageRepositoryModule;
import ro.pelvibex.app.di.IntroRepositoryModule;
import ro.pelvibex.app.di.LogoutInteractorModule;
import ro.pelvibex.app.di.LoyaltyRepositoryModule;
import ro.pelvibex.app.di.MealVouchersRepositoryModule;
import ro.pelvibex.app.di.NetworkModule;
import ro.pelvibex.app.di.NotificationPermissionModule;
import ro.pelvibex.app.di.OrderRepositoryMapperModule;
import ro.pelvibex.app.di.OrderRepositoryModule;
import ro.pelvibex.app.di.PackageManagerModule;
import ro.pelvibex.app.di.PageTypeModule;
import ro.pelvibex.app.di.PhoneValidationRepositoryModule;
import ro.pelvibex.app.di.PhoneValidatorModule;
import ro.pelvibex.app.di.ProductCategoryRepositoryModule;
import ro.pelvibex.app.di.ProductListServiceModule;
import ro.pelvibex.app.di.ProductListingRepositoryModule;
import ro.pelvibex.app.di.ProductPageRepositoryModule;
import ro.pelvibex.app.di.PromotionRepositoryModule;
import ro.pelvibex.app.di.RecipesRepositoryModule;
import ro.pelvibex.app.di.ResourceProviderModule;
import ro.pelvibex.app.di.SSEManagerProviderModule;
import ro.pelvibex.app.di.SalesforceAnalyticsModule;
import ro.pelvibex.app.di.SearchRepositoryModule;
import ro.pelvibex.app.di.TextMappingRepositoryModule;
import ro.pelvibex.app.di.TipRepositoryModule;
import ro.pelvibex.app.di.TokenStorageServiceModule;
import ro.pelvibex.app.di.WorkManagerModule;
import ro.pelvibex.app.ui.account.address.details.EditAddressFragment_GeneratedInjector;
import ro.pelvibex.app.ui.account.address.details.EditAddressViewModel_HiltModules;
import ro.pelvibex.app.ui.account.address.list.AddressListFragment_GeneratedInjector;
import ro.pelvibex.app.ui.account.address.list.AddressListViewModel_HiltModules;
import ro.pelvibex.app.ui.account.billing.add.AddBillingFragment_GeneratedInjector;
import ro.pelvibex.app.ui.account.billing.add.AddBillingViewModel_HiltModules;
import ro.pelvibex.app.ui.account.billing.details.DetailsBillingFragment_GeneratedInjector;
import ro.pelvibex.app.ui.account.billing.details.DetailsBillingViewModel_HiltModules;
import ro.pelvibex.app.ui.account.billing.list.BillingsFragment_GeneratedInjector;
import ro.pelvibex.app.ui.account.billing.list.BillingsViewModel_HiltModules;
import ro.pelvibex.app.ui.account.delete.DeleteAccountConfirmFragment_GeneratedInjector;
import ro.pelvibex.app.ui.account.delete.DeleteAccountConfirmViewModel_HiltModules;
import ro.pelvibex.app.ui.account.details.AccountDetailsFragment_GeneratedInjector;
import ro.pelvibex.app.ui.account.details.AccountDetailsViewModel_HiltModules;
import ro.pelvibex.app.ui.account.orders.details.OrderDetailsFragment_GeneratedInjector;
import ro.pelvibex.app.ui.account.orders.details.OrderDetailsViewModel_HiltModules;
import ro.pelvibex.app.ui.account.orders.details.billing.BillingDialog_GeneratedInjector;
import ro.pelvibex.app.ui.account.orders.details.cancel.OrderCancelFragment_GeneratedInjector;
import ro.pelvibex.app.ui.account.orders.details.cancel.OrderCancelViewModel_HiltModules;
import ro.pelvibex.app.ui.account.orders.details.cancel.OrderCancelledFragment_GeneratedInjector;
import ro.pelvibex.app.ui.account.orders.history.OrderHistoryFragment_GeneratedInjector;
import ro.pelvibex.app.ui.account.orders.history.OrderHistoryViewModel_HiltModules;
import ro.pelvibex.app.ui.add2order.checkout.AddToOrderCheckoutFragment_GeneratedInjector;
import ro.pelvibex.app.ui.add2order.checkout.AddToOrderCheckoutViewModel_HiltModules;
import ro.pelvibex.app.ui.add2order.choose.ChooseAddToOrderFragment_GeneratedInjector;
import ro.pelvibex.app.ui.add2order.choose.ChooseAddToOrderViewModel_HiltModules;
import ro.pelvibex.app.ui.addToCart.button.AddToCartButton_GeneratedInjector;
import ro.pelvibex.app.ui.addToCart.button.ReplaceButton_GeneratedInjector;
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartDialog_GeneratedInjector;
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartViewModel_HiltModules;
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsDialogFragment_GeneratedInjector;
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsViewModel_HiltModules;
import ro.pelvibex.app.ui.analytics.consent.CookiePolicyBottomSheet_GeneratedInjector;
import ro.pelvibex.app.ui.analytics.consent.CookiePolicyViewModel_HiltModules;
import ro.pelvibex.app.ui.analytics.consent.settings.CookiePolicySettingsFragment_GeneratedInjector;
import ro.pelvibex.app.ui.analytics.consent.settings.CookiePolicySettingsViewModel_HiltModules;
import ro.pelvibex.app.ui.benefits.BenefitsDetailsFragment_GeneratedInjector;
import ro.pelvibex.app.ui.benefits.BenefitsDetailsViewModel_HiltModules;
import ro.pelvibex.app.ui.benefits.bottom.sheet.BenefitsDetailsBottomSheetViewModel_HiltModules;
import ro.pelvibex.app.ui.benefits.bottom.sheet.BenefitsDetailsBottomSheet_GeneratedInjector;
import ro.pelvibex.app.ui.browser.BrowserViewModel_HiltModules;
import ro.pelvibex.app.ui.browser.JWTEnabledWebViewFragment_GeneratedInjector;
import ro.pelvibex.app.ui.cart.CartFragment_GeneratedInjector;
import ro.pelvibex.app.ui.cart.CartViewModel_HiltModules;
import ro.pelvibex.app.ui.cart.gifts.CartGiftsViewModel_HiltModules;
import ro.pelvibex.app.ui.cart.gifts.GiftProductsFragment_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.CheckoutFragment_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.CheckoutViewModel_HiltModules;
import ro.pelvibex.app.ui.checkout.billing.ChooseBillingFragment_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.billing.ChooseBillingViewModel_HiltModules;
import ro.pelvibex.app.ui.checkout.delivery.choose.ChooseAddressFragment_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.delivery.choose.ChooseAddressViewModel_HiltModules;
import ro.pelvibex.app.ui.checkout.delivery.complete.CompleteLocalAddressFragment_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.delivery.complete.CompleteLocalAddressViewModel_HiltModules;
import ro.pelvibex.app.ui.checkout.emagPay.EmagPayFragment_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.freshpoints.ApplyFreshPointsDialog_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.freshpoints.FreshPointsViewModel_HiltModules;
import ro.pelvibex.app.ui.checkout.genius.fast.checkout.GeniusFastCheckoutBrowserFragment_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.genius.fast.checkout.GeniusFastCheckoutBrowserViewModel_HiltModules;
import ro.pelvibex.app.ui.checkout.payment.ChoosePaymentFragment_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.payment.ChoosePaymentViewModel_HiltModules;
import ro.pelvibex.app.ui.checkout.products.CartContentFragment_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.products.CartContentViewModel_HiltModules;
import ro.pelvibex.app.ui.checkout.thanks.ThankYouFragment_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.thanks.ThankYouViewModel_HiltModules;
import ro.pelvibex.app.ui.checkout.timeslot.ChooseTimeslotFragment_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.timeslot.ChooseTimeslotViewModel_HiltModules;
import ro.pelvibex.app.ui.checkout.tips.AddTipDialog_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.tips.AddTipViewModel_HiltModules;
import ro.pelvibex.app.ui.checkout.voucher.AddVoucherDialog_GeneratedInjector;
import ro.pelvibex.app.ui.checkout.voucher.AddVoucherViewModel_HiltModules;
import ro.pelvibex.app.ui.common.browser.PdfDownloadBrowser_GeneratedInjector;
import ro.pelvibex.app.ui.common.global.ErrorFragment_GeneratedInjector;
import ro.pelvibex.app.ui.common.global.ErrorViewModel_HiltModules;
import ro.pelvibex.app.ui.common.global.MaintenanceFragment_GeneratedInjector;
import ro.pelvibex.app.ui.common.global.NoInternetFragment_GeneratedInjector;
import ro.pelvibex.app.ui.common.global.NotFoundFragment_GeneratedInjector;
import ro.pelvibex.app.ui.common.global.NotFoundViewModel_HiltModules;
import ro.pelvibex.app.ui.common.holidaymode.HolidayModeViewModel_HiltModules;
import ro.pelvibex.app.ui.common.session.SessionExpiredFragment_GeneratedInjector;
import ro.pelvibex.app.ui.common.session.SessionExpiredViewModel_HiltModules;
import ro.pelvibex.app.ui.cookies.consent.CookiesConsentViewModel_HiltModules;
import ro.pelvibex.app.ui.deeplink.RootDeeplinkFragment_GeneratedInjector;
import ro.pelvibex.app.ui.deeplink.RootDeeplinkViewModel_HiltModules;
import ro.pelvibex.app.ui.delivery.additional.address.DeliveryInfoFragment_GeneratedInjector;
import ro.pelvibex.app.ui.delivery.additional.address.DeliveryInfoViewModel_HiltModules;
import ro.pelvibex.app.ui.delivery.additional.address.PinOutOfAreaDialog_GeneratedInjector;
import ro.pelvibex.app.ui.delivery.additional.details.AdditionalDeliveryInfoFragment_GeneratedInjector;
import ro.pelvibex.app.ui.delivery.additional.details.AdditionalDeliveryInfoViewModel_HiltModules;
import ro.pelvibex.app.ui.delivery.intervals.GeniusDeliveryInfoViewModel_HiltModules;
import ro.pelvibex.app.ui.delivery.map.choose.ChooseOnMapFragment_GeneratedInjector;
import ro.pelvibex.app.ui.delivery.map.choose.ChooseOnMapViewModel_HiltModules;
import ro.pelvibex.app.ui.delivery.map.confirm.ConfirmOnMapFragment_GeneratedInjector;
import ro.pelvibex.app.ui.delivery.map.confirm.ConfirmOnMapViewModel_HiltModules;
import ro.pelvibex.app.ui.delivery.number.DeliveryNumberFragment_GeneratedInjector;
import ro.pelvibex.app.ui.delivery.number.DeliveryNumberViewModel_HiltModules;
import ro.pelvibex.app.ui.delivery.search.SearchDeliveryFragment_GeneratedInjector;
import ro.pelvibex.app.ui.delivery.search.SearchDeliveryViewModel_HiltModules;
import ro.pelvibex.app.ui.delivery.unavailable.DeliveryUnavailableFragment_GeneratedInjector;
import ro.pelvibex.app.ui.delivery.unavailable.DeliveryUnavailableViewModel_HiltModules;
import ro.pelvibex.app.ui.dev.DevMenuFragment_GeneratedInjector;
import ro.pelvibex.app.ui.dev.DevMenuViewModel_HiltModules;
import ro.pelvibex.app.ui.freshclub.FreshClubFragment_GeneratedInjector;
import ro.pelvibex.app.ui.freshclub.FreshClubViewModel_HiltModules;
import ro.pelvibex.app.ui.freshlist.MyFreshlistFragment_GeneratedInjector;
import ro.pelvibex.app.ui.freshlist.MyFreshlistViewModel_HiltModules;
import ro.pelvibex.app.ui.freshlist.favorites.FavoritesFragment_GeneratedInjector;
import ro.pelvibex.app.ui.freshlist.favorites.FavoritesViewModel_HiltModules;
import ro.pelvibex.app.ui.freshlist.history.HistoryFragment_GeneratedInjector;
import ro.pelvibex.app.ui.freshlist.history.HistoryViewModel_HiltModules;
import ro.pelvibex.app.ui.genius.promo.GeniusTrial3MFragment_GeneratedInjector;
import ro.pelvibex.app.ui.genius.promo.GeniusTrial3MViewModel_HiltModules;
import ro.pelvibex.app.ui.home.DeliveryAddressDialog_GeneratedInjector;
import ro.pelvibex.app.ui.home.HomeFragment_GeneratedInjector;
import ro.pelvibex.app.ui.home.HomeViewModel_HiltModules;
import ro.pelvibex.app.ui.home.intervals.DeliveryIntervalsFragment_GeneratedInjector;
import ro.pelvibex.app.ui.home.intervals.DeliveryIntervalsViewModel_HiltModules;
import ro.pelvibex.app.ui.intro.IntroBottomSheetDialogFragment_GeneratedInjector;
import ro.pelvibex.app.ui.intro.IntroViewModel_HiltModules;
import ro.pelvibex.app.ui.login.LoginDialog_GeneratedInjector;
import ro.pelvibex.app.ui.login.LoginViewModel_HiltModules;
import ro.pelvibex.app.ui.login.deeplink.DeeplinkLoginFragment_GeneratedInjector;
import ro.pelvibex.app.ui.login.deeplink.DeeplinkLoginViewModel_HiltModules;
import ro.pelvibex.app.ui.meal.MealVouchersFragment_GeneratedInjector;
import ro.pelvibex.app.ui.meal.MealVouchersViewModel_HiltModules;
import ro.pelvibex.app.ui.meal.edenred.AddEdenredFragment_GeneratedInjector;
import ro.pelvibex.app.ui.meal.edenred.AddEdenredViewModel_HiltModules;
import ro.pelvibex.app.ui.more.BrowserInformationFragment_GeneratedInjector;
import ro.pelvibex.app.ui.more.ContactPageFragment_GeneratedInjector;
import ro.pelvibex.app.ui.more.InformationFragment_GeneratedInjector;
import ro.pelvibex.app.ui.more.InformationViewModel_HiltModules;
import ro.pelvibex.app.ui.more.MoreFragment_GeneratedInjector;
import ro.pelvibex.app.ui.more.MoreViewModel_HiltModules;
import ro.pelvibex.app.ui.more.NotificationsFragment_GeneratedInjector;
import ro.pelvibex.app.ui.more.uimode.UIModeFragment_GeneratedInjector;
import ro.pelvibex.app.ui.more.uimode.UIModeViewModel_HiltModules;
import ro.pelvibex.app.ui.newsletter.confirmation.NewsletterConfirmationFragment_GeneratedInjector;
import ro.pelvibex.app.ui.newsletter.confirmation.NewsletterConfirmationViewModel_HiltModules;
import ro.pelvibex.app.ui.newsletter.subscription.NewsletterDialog_GeneratedInjector;
import ro.pelvibex.app.ui.newsletter.subscription.NewsletterViewModel_HiltModules;
import ro.pelvibex.app.ui.onboarding.OnboardingFragment_GeneratedInjector;
import ro.pelvibex.app.ui.onboarding.OnboardingViewModel_HiltModules;
import ro.pelvibex.app.ui.order.summary.OrderSummaryBottomSheet_GeneratedInjector;
import ro.pelvibex.app.ui.permissions.LocationPermissionDialog_GeneratedInjector;
import ro.pelvibex.app.ui.permissions.NotificationPermissionDialog_GeneratedInjector;
import ro.pelvibex.app.ui.permissions.WriteStoragePermissionDialog_GeneratedInjector;
import ro.pelvibex.app.ui.phone.validation.PhoneValidationFragment_GeneratedInjector;
import ro.pelvibex.app.ui.phone.validation.PhoneValidationViewModel_HiltModules;
import ro.pelvibex.app.ui.products.category.ProductsCategoryFragment_GeneratedInjector;
import ro.pelvibex.app.ui.products.category.ProductsCategoryViewModel_HiltModules;
import ro.pelvibex.app.ui.products.instruction.AddInstructionDialog_GeneratedInjector;
import ro.pelvibex.app.ui.products.instruction.AddInstructionViewModel_HiltModules;
import ro.pelvibex.app.ui.products.listing.ProductsListingFragment_GeneratedInjector;
import ro.pelvibex.app.ui.products.listing.ProductsListingViewModel_HiltModules;
import ro.pelvibex.app.ui.products.listing.filter.FilterProductsFragment_GeneratedInjector;
import ro.pelvibex.app.ui.products.listing.filter.FilterProductsViewModel_HiltModules;
import ro.pelvibex.app.ui.products.listing.siblings.SiblingsDialog_GeneratedInjector;
import ro.pelvibex.app.ui.products.listing.sort.SortProductsDialog_GeneratedInjector;
import ro.pelvibex.app.ui.products.page.ImageFullScreenFragment_GeneratedInjector;
import ro.pelvibex.app.ui.products.page.ProductPageFragment_GeneratedInjector;
import ro.pelvibex.app.ui.products.page.ProductPageViewModel_HiltModules;
import ro.pelvibex.app.ui.products.replace.ReplaceProductFragment_GeneratedInjector;
import ro.pelvibex.app.ui.products.replace.ReplaceProductViewModel_HiltModules;
import ro.pelvibex.app.ui.products.similar.SimilarProductsFragment_GeneratedInjector;
import ro.pelvibex.app.ui.products.similar.SimilarProductsViewModel_HiltModules;
import ro.pelvibex.app.ui.promotions.cart.PromotionCartFragment_GeneratedInjector;
import ro.pelvibex.app.ui.promotions.cart.PromotionCartViewModel_HiltModules;
import ro.pelvibex.app.ui.promotions.listing.CustomListingFragment_GeneratedInjector;
import ro.pelvibex.app.ui.promotions.listing.CustomListingViewModel_HiltModules;
import ro.pelvibex.app.ui.promotions.main.NewPromotionsFragment_GeneratedInjector;
import ro.pelvibex.app.ui.promotions.main.NewPromotionsViewModel_HiltModules;
import ro.pelvibex.app.ui.rate.app.RateAppDialog_GeneratedInjector;
import ro.pelvibex.app.ui.rate.app.RateAppViewModel_HiltModules;
import ro.pelvibex.app.ui.rate.app.feedback.RateAppFeedbackDialog_GeneratedInjector;
import ro.pelvibex.app.ui.rate.app.feedback.RateAppFeedbackViewModel_HiltModules;
import ro.pelvibex.app.ui.rate.order.RateOrderDialog_GeneratedInjector;
import ro.pelvibex.app.ui.rate.order.RateOrderViewModel_HiltModules;
import ro.pelvibex.app.ui.rate.store.StoreConfirmationDialog_GeneratedInjector;
import ro.pelvibex.app.ui.recipes.RecipeFragment_GeneratedInjector;
import ro.pelvibex.app.ui.recipes.RecipeViewModel_HiltModules;
import ro.pelvibex.app.ui.recipes.RecipesLandingFragment_GeneratedInjector;
import ro.pelvibex.app.ui.recipes.RecipesLandingViewModel_HiltModules;
import ro.pelvibex.app.ui.recipes.RecipesSearchFragment_GeneratedInjector;
import ro.pelvibex.app.ui.recipes.RecipesSearchViewModel_HiltModules;
import ro.pelvibex.app.ui.recipes.RecipesSlotFragment_GeneratedInjector;
import ro.pelvibex.app.ui.recipes.RecipesSlotViewModel_HiltModules;
import ro.pelvibex.app.ui.recipes.ingredients.BaseIngredientsViewModel_HiltModules;
import ro.pelvibex.app.ui.recipes.ingredients.IngredientsDialogFragment_GeneratedInjector;
import ro.pelvibex.app.ui.recipes.ingredients.IngredientsViewModel_HiltModules;
import ro.pelvibex.app.ui.recipes.ingredients.RecipeIngredientsViewModel_HiltModules;
import ro.pelvibex.app.ui.report.delivery.ReportProblemDeliveryFragment_GeneratedInjector;
import ro.pelvibex.app.ui.report.delivery.ReportProblemDeliveryViewModel_HiltModules;
import ro.pelvibex.app.ui.report.incomplete.ReportProblemIncompleteFragment_GeneratedInjector;
import ro.pelvibex.app.ui.report.incomplete.ReportProblemIncompleteViewModel_HiltModules;
import ro.pelvibex.app.ui.report.main.ReportProblemFragment_GeneratedInjector;
import ro.pelvibex.app.ui.report.main.ReportProblemViewModel_HiltModules;
import ro.pelvibex.app.ui.report.other.ReportProblemOtherFragment_GeneratedInjector;
import ro.pelvibex.app.ui.report.other.ReportProblemOtherViewModel_HiltModules;
import ro.pelvibex.app.ui.report.reported.ReportedProblemFragment_GeneratedInjector;
import ro.pelvibex.app.ui.report.reported.ReportedProblemViewModel_HiltModules;
import ro.pelvibex.app.ui.report.returning.ReportProblemReturningFragment_GeneratedInjector;
import ro.pelvibex.app.ui.report.returning.ReportProblemReturningViewModel_HiltModules;
import ro.pelvibex.app.ui.scanner.BarcodeScannerFragment_GeneratedInjector;
import ro.pelvibex.app.ui.scanner.BarcodeScannerViewModel_HiltModules;
import ro.pelvibex.app.ui.search.SearchFragment_GeneratedInjector;
import ro.pelvibex.app.ui.search.SearchViewModel_HiltModules;
import ro.pelvibex.app.ui.search.results.SearchResultFragment_GeneratedInjector;
import ro.pelvibex.app.ui.search.results.SearchResultViewModel_HiltModules;
import ro.pelvibex.app.ui.splash.SplashFragment_GeneratedInjector;
import ro.pelvibex.app.ui.splash.SplashViewModel_HiltModules;
import ro.pelvibex.app.ui.update.UpdateFragment_GeneratedInjector;
import ro.pelvibex.app.ui.update.UpdateViewModel_HiltModules;
import ro.pelvibex.app.ui.vouchers.MyVouchersFragment_GeneratedInjector;
import ro.pelvibex.app.ui.vouchers.MyVouchersViewModel_HiltModules;
import ro.pelvibex.app.ui.vouchers.VoucherDetailsDialog_GeneratedInjector;

/**
 * Acts only as a namespace: it has no fields or methods, and every component, builder and module
 * nested in it is static. MainViewModel_HiltModules, MainActivity_GeneratedInjector and
 * MyApplication_GeneratedInjector are used below without an import, so by Java's rules they
 * resolve to types in this same package. Moving this class to another package would require
 * importing them explicitly.
 */
public final class MyApplication_HiltComponents {
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }

  }

  @Subcomponent(
      modules = {FragmentBindingsModule.class, ViewWithFragmentCBuilderModule.class}
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      EditAddressFragment_GeneratedInjector, AddressListFragment_GeneratedInjector,
      AddBillingFragment_GeneratedInjector, DetailsBillingFragment_GeneratedInjector,
      BillingsFragment_GeneratedInjector, DeleteAccountConfirmFragment_GeneratedInjector,
      AccountDetailsFragment_GeneratedInjector, OrderDetailsFragment_GeneratedInjector,
      BillingDialog_GeneratedInjector, OrderCancelFragment_GeneratedInjector,
      OrderCancelledFragment_GeneratedInjector, OrderHistoryFragment_GeneratedInjector,
      AddToOrderCheckoutFragment_GeneratedInjector, ChooseAddToOrderFragment_GeneratedInjector,
      AddToCartDialog_GeneratedInjector, QuantityVariantsDialogFragment_GeneratedInjector,
      CookiePolicyBottomSheet_GeneratedInjector, CookiePolicySettingsFragment_GeneratedInjector,
      BenefitsDetailsFragment_GeneratedInjector, BenefitsDetailsBottomSheet_GeneratedInjector,
      JWTEnabledWebViewFragment_GeneratedInjector, CartFragment_GeneratedInjector,
      GiftProductsFragment_GeneratedInjector, CheckoutFragment_GeneratedInjector,
      ChooseBillingFragment_GeneratedInjector, ChooseAddressFragment_GeneratedInjector,
      CompleteLocalAddressFragment_GeneratedInjector, EmagPayFragment_GeneratedInjector,
      ApplyFreshPointsDialog_GeneratedInjector, GeniusFastCheckoutBrowserFragment_GeneratedInjector,
      ChoosePaymentFragment_GeneratedInjector, CartContentFragment_GeneratedInjector,
      ThankYouFragment_GeneratedInjector, ChooseTimeslotFragment_GeneratedInjector,
      AddTipDialog_GeneratedInjector, AddVoucherDialog_GeneratedInjector,
      PdfDownloadBrowser_GeneratedInjector, ErrorFragment_GeneratedInjector,
      MaintenanceFragment_GeneratedInjector, NoInternetFragment_GeneratedInjector,
      NotFoundFragment_GeneratedInjector, SessionExpiredFragment_GeneratedInjector,
      RootDeeplinkFragment_GeneratedInjector, DeliveryInfoFragment_GeneratedInjector,
      PinOutOfAreaDialog_GeneratedInjector, AdditionalDeliveryInfoFragment_GeneratedInjector,
      ChooseOnMapFragment_GeneratedInjector, ConfirmOnMapFragment_GeneratedInjector,
      DeliveryNumberFragment_GeneratedInjector, SearchDeliveryFragment_GeneratedInjector,
      DeliveryUnavailableFragment_GeneratedInjector, DevMenuFragment_GeneratedInjector,
      FreshClubFragment_GeneratedInjector, MyFreshlistFragment_GeneratedInjector,
      FavoritesFragment_GeneratedInjector, HistoryFragment_GeneratedInjector,
      GeniusTrial3MFragment_GeneratedInjector, DeliveryAddressDialog_GeneratedInjector,
      HomeFragment_GeneratedInjector, DeliveryIntervalsFragment_GeneratedInjector,
      IntroBottomSheetDialogFragment_GeneratedInjector, LoginDialog_GeneratedInjector,
      DeeplinkLoginFragment_GeneratedInjector, MealVouchersFragment_GeneratedInjector,
      AddEdenredFragment_GeneratedInjector, BrowserInformationFragment_GeneratedInjector,
      ContactPageFragment_GeneratedInjector, InformationFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector, NotificationsFragment_GeneratedInjector,
      UIModeFragment_GeneratedInjector, NewsletterConfirmationFragment_GeneratedInjector,
      NewsletterDialog_GeneratedInjector, OnboardingFragment_GeneratedInjector,
      OrderSummaryBottomSheet_GeneratedInjector, LocationPermissionDialog_GeneratedInjector,
      NotificationPermissionDialog_GeneratedInjector, WriteStoragePermissionDialog_GeneratedInjector,
      PhoneValidationFragment_GeneratedInjector, ProductsCategoryFragment_GeneratedInjector,
      AddInstructionDialog_GeneratedInjector, ProductsListingFragment_GeneratedInjector,
      FilterProductsFragment_GeneratedInjector, SiblingsDialog_GeneratedInjector,
      SortProductsDialog_GeneratedInjector, ImageFullScreenFragment_GeneratedInjector,
      ProductPageFragment_GeneratedInjector, ReplaceProductFragment_GeneratedInjector,
      SimilarProductsFragment_GeneratedInjector, PromotionCartFragment_GeneratedInjector,
      CustomListingFragment_GeneratedInjector, NewPromotionsFragment_GeneratedInjector,
      RateAppDialog_GeneratedInjector, RateAppFeedbackDialog_GeneratedInjector,
      RateOrderDialog_GeneratedInjector, StoreConfirmationDialog_GeneratedInjector,
      RecipeFragment_GeneratedInjector, RecipesLandingFragment_GeneratedInjector,
      RecipesSearchFragment_GeneratedInjector, RecipesSlotFragment_GeneratedInjector,
      IngredientsDialogFragment_GeneratedInjector, ReportProblemDeliveryFragment_GeneratedInjector,
      ReportProblemIncompleteFragment_GeneratedInjector, ReportProblemFragment_GeneratedInjector,
      ReportProblemOtherFragment_GeneratedInjector, ReportedProblemFragment_GeneratedInjector,
      ReportProblemReturningFragment_GeneratedInjector, BarcodeScannerFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector, SearchResultFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector, UpdateFragment_GeneratedInjector,
      MyVouchersFragment_GeneratedInjector, VoucherDetailsDialog_GeneratedInjector {
    // FragmentCBuilderModule binds this builder to FragmentComponentBuilder. Fragment component
    // managers fetch it through ActivityC's FragmentComponentBuilderEntryPoint, so the hosting
    // activity's ActivityC must be built before any FragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }

  }

  /**
   * Child of ActivityC through ViewCBuilderModule, for views injected without fragment bindings;
   * only AddToCartButton and ReplaceButton have injectors here. It installs
   * DeliveryRepositoryModule and RecipesRepositoryModule, which ViewModelC also installs. Because
   * ViewC and ViewModelC are on separate branches, each resolves those bindings within its own
   * graph, with no conflict. Anything the two buttons inject from those modules would stop
   * resolving if the modules were removed here, even though ViewModelC would still provide it.
   */
  @Subcomponent(
      modules = {
          DeliveryRepositoryModule.class,
          RecipesRepositoryModule.class
      }
  )
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent,
      AddToCartButton_GeneratedInjector, ReplaceButton_GeneratedInjector {
    // ActivityC exposes this builder through ViewComponentManager.ViewComponentBuilderEntryPoint,
    // after ViewCBuilderModule binds it to ViewComponentBuilder. A view can only be injected once
    // its activity's ActivityC exists.
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }

  }

  /**
   * Hilt's ViewModel factory builds one of these for each ViewModel it creates, using the builder
   * that ViewModelCBuilderModule registers in ActivityRetainedC. ViewModels therefore see
   * activity-retained and singleton bindings but nothing from ActivityC, FragmentC or views, so an
   * Activity or fragment can never be injected into a ViewModel. Each *_HiltModules.BindsModule
   * adds one ViewModel to the map returned by HiltViewModelFactory.ViewModelFactoriesEntryPoint.
   * The second BrowserViewModel entry is fully qualified because its simple name clashes with the
   * imported one. Repository and interactor modules listed here are visible only inside this
   * component.
   */
  @Subcomponent(
      modules = {
          AccountDetailsViewModel_HiltModules.BindsModule.class,
          AddBillingViewModel_HiltModules.BindsModule.class,
          AddEdenredViewModel_HiltModules.BindsModule.class,
          AddInstructionViewModel_HiltModules.BindsModule.class,
          AddTipViewModel_HiltModules.BindsModule.class,
          AddToCartModule.class,
          AddToCartViewModel_HiltModules.BindsModule.class,
          AddToOrderCheckoutViewModel_HiltModules.BindsModule.class,
          AddVoucherViewModel_HiltModules.BindsModule.class,
          AdditionalDeliveryInfoViewModel_HiltModules.BindsModule.class,
          AddressListViewModel_HiltModules.BindsModule.class,
          BarcodeScannerViewModel_HiltModules.BindsModule.class,
          BaseIngredientsViewModel_HiltModules.BindsModule.class,
          BenefitsDetailsBottomSheetViewModel_HiltModules.BindsModule.class,
          BenefitsDetailsViewModel_HiltModules.BindsModule.class,
          BillingsViewModel_HiltModules.BindsModule.class,
          BrowserViewModel_HiltModules.BindsModule.class,
          ro.pelvibex.app.ui.common.browser.BrowserViewModel_HiltModules.BindsModule.class,
          CartContentViewModel_HiltModules.BindsModule.class,
          CartGiftsViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          ChooseAddToOrderViewModel_HiltModules.BindsModule.class,
          ChooseAddressViewModel_HiltModules.BindsModule.class,
          ChooseBillingViewModel_HiltModules.BindsModule.class,
          ChooseOnMapViewModel_HiltModules.BindsModule.class,
          ChoosePaymentViewModel_HiltModules.BindsModule.class,
          ChooseTimeslotViewModel_HiltModules.BindsModule.class,
          CompleteLocalAddressViewModel_HiltModules.BindsModule.class,
          ConfirmOnMapViewModel_HiltModules.BindsModule.class,
          CookiePolicySettingsViewModel_HiltModules.BindsModule.class,
          CookiePolicyViewModel_HiltModules.BindsModule.class,
          CookiesConsentViewModel_HiltModules.BindsModule.class,
          CookiesInteractorModule.class,
          CustomListingViewModel_HiltModules.BindsModule.class,
          DeeplinkLoginViewModel_HiltModules.BindsModule.class,
          DeleteAccountConfirmViewModel_HiltModules.BindsModule.class,
          DeliveryInfoViewModel_HiltModules.BindsModule.class,
          DeliveryIntervalsViewModel_HiltModules.BindsModule.class,
          DeliveryNumberViewModel_HiltModules.BindsModule.class,
          DeliveryRepositoryModule.class,
          DeliveryUnavailableViewModel_HiltModules.BindsModule.class,
          DetailsBillingViewModel_HiltModules.BindsModule.class,
          DevMenuViewModel_HiltModules.BindsModule.class,
          EditAddressViewModel_HiltModules.BindsModule.class,
          ErrorViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          FilterProductsViewModel_HiltModules.BindsModule.class,
          FreshClubViewModel_HiltModules.BindsModule.class,
          FreshPointsViewModel_HiltModules.BindsModule.class,
          GeniusDeliveryInfoViewModel_HiltModules.BindsModule.class,
          GeniusFastCheckoutBrowserViewModel_HiltModules.BindsModule.class,
          GeniusTrial3MViewModel_HiltModules.BindsModule.class,
          GeocoderModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HolidayModeViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          HomepageRepositoryModule.class,
          InformationViewModel_HiltModules.BindsModule.class,
          IngredientsViewModel_HiltModules.BindsModule.class,
          IntroViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LogoutInteractorModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MealVouchersViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          MyFreshlistViewModel_HiltModules.BindsModule.class,
          MyVouchersViewModel_HiltModules.BindsModule.class,
          NewPromotionsViewModel_HiltModules.BindsModule.class,
          NewsletterConfirmationViewModel_HiltModules.BindsModule.class,
          NewsletterViewModel_HiltModules.BindsModule.class,
          NotFoundViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          OrderCancelViewModel_HiltModules.BindsModule.class,
          OrderDetailsViewModel_HiltModules.BindsModule.class,
          OrderHistoryViewModel_HiltModules.BindsModule.class,
          PhoneValidationViewModel_HiltModules.BindsModule.class,
          ProductListingRepositoryModule.class,
          ProductPageRepositoryModule.class,
          ProductPageViewModel_HiltModules.BindsModule.class,
          ProductsCategoryViewModel_HiltModules.BindsModule.class,
          ProductsListingViewModel_HiltModules.BindsModule.class,
          PromotionCartViewModel_HiltModules.BindsModule.class,
          PromotionRepositoryModule.class,
          QuantityVariantsViewModel_HiltModules.BindsModule.class,
          RateAppFeedbackViewModel_HiltModules.BindsModule.class,
          RateAppViewModel_HiltModules.BindsModule.class,
          RateOrderViewModel_HiltModules.BindsModule.class,
          RecipeIngredientsViewModel_HiltModules.BindsModule.class,
          RecipeViewModel_HiltModules.BindsModule.class,
          RecipesLandingViewModel_HiltModules.BindsModule.class,
          RecipesRepositoryModule.class,
          RecipesSearchViewModel_HiltModules.BindsModule.class,
          RecipesSlotViewModel_HiltModules.BindsModule.class,
          ReplaceProductViewModel_HiltModules.BindsModule.class,
          ReportProblemDeliveryViewModel_HiltModules.BindsModule.class,
          ReportProblemIncompleteViewModel_HiltModules.BindsModule.class,
          ReportProblemOtherViewModel_HiltModules.BindsModule.class,
          ReportProblemReturningViewModel_HiltModules.BindsModule.class,
          ReportProblemViewModel_HiltModules.BindsModule.class,
          ReportedProblemViewModel_HiltModules.BindsModule.class,
          RootDeeplinkViewModel_HiltModules.BindsModule.class,
          SearchDeliveryViewModel_HiltModules.BindsModule.class,
          SearchRepositoryModule.class,
          SearchResultViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SessionExpiredViewModel_HiltModules.BindsModule.class,
          SimilarProductsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          ThankYouViewModel_HiltModules.BindsModule.class,
          UIModeViewModel_HiltModules.BindsModule.class,
          UpdateViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Returned by ActivityC.getViewModelComponentBuilder. Hilt's ViewModel factory supplies the
    // SavedStateHandle and ViewModel lifecycle to this builder before building, so each component
    // is tied to the single ViewModel it was made for.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }

  }

  /**
   * One instance per activity, built from the builder that ActivityCBuilderModule binds in
   * ActivityRetainedC. It is rebuilt when the activity is recreated, while its parent survives.
   * MainActivity is the only class injected here, through MainActivity_GeneratedInjector.
   * FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children. The
   * matching entry points let fragment and view managers fetch those builders by casting this
   * component. The DefaultViewModelFactories and HiltViewModelFactory entry points give the
   * activity what it needs to create Hilt ViewModels.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ActivityBindingsModule.class,
          ActivityExtrasModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      MainActivity_GeneratedInjector {
    // ActivityComponentManager obtains this builder through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint and supplies the Activity instance before calling build.
    // That is how this component, and every fragment and view component beneath it, can provide
    // the current Activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }

    // Redeclared from the activity-creator entry point so that Dagger implements it on this
    // component. The binding it returns comes from ViewModelCBuilderModule, which is installed in
    // the parent ActivityRetainedC. Every ViewModelC built from it is therefore a child of
    // ActivityRetainedC, not of this activity.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // The @HiltViewModelMap.KeySet qualifier selects the map assembled from every
    // *_HiltModules.KeyModule installed in ActivityRetainedC, keyed by ViewModel class. The
    // factory consults it to decide whether a requested class is a Hilt ViewModel. A class whose
    // KeyModule is missing there is not recognised. A class whose key is present but whose
    // BindsModule is missing from ViewModelC cannot be found in that component's map. Each new
    // ViewModel therefore needs both entries.
    @HiltViewModelMap.KeySet
    @Override
    public abstract Map<Class<?>, Boolean> getViewModelKeys();
  }

  @Subcomponent(
      modules = {
          AccountDetailsViewModel_HiltModules.KeyModule.class,
          AddBillingViewModel_HiltModules.KeyModule.class,
          AddEdenredViewModel_HiltModules.KeyModule.class,
          AddInstructionViewModel_HiltModules.KeyModule.class,
          AddTipViewModel_HiltModules.KeyModule.class,
          AddToCartViewModel_HiltModules.KeyModule.class,
          AddToOrderCheckoutViewModel_HiltModules.KeyModule.class,
          AddVoucherViewModel_HiltModules.KeyModule.class,
          AdditionalDeliveryInfoViewModel_HiltModules.KeyModule.class,
          AddressListViewModel_HiltModules.KeyModule.class,
          BarcodeScannerViewModel_HiltModules.KeyModule.class,
          BaseIngredientsViewModel_HiltModules.KeyModule.class,
          BenefitsDetailsBottomSheetViewModel_HiltModules.KeyModule.class,
          BenefitsDetailsViewModel_HiltModules.KeyModule.class,
          BillingsViewModel_HiltModules.KeyModule.class,
          BrowserViewModel_HiltModules.KeyModule.class,
          ro.pelvibex.app.ui.common.browser.BrowserViewModel_HiltModules.KeyModule.class,
          CartContentViewModel_HiltModules.KeyModule.class,
          CartGiftsViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          ChooseAddToOrderViewModel_HiltModules.KeyModule.class,
          ChooseAddressViewModel_HiltModules.KeyModule.class,
          ChooseBillingViewModel_HiltModules.KeyModule.class,
          ChooseOnMapViewModel_HiltModules.KeyModule.class,
          ChoosePaymentViewModel_HiltModules.KeyModule.class,
          ChooseTimeslotViewModel_HiltModules.KeyModule.class,
          CompleteLocalAddressViewModel_HiltModules.KeyModule.class,
          ConfirmOnMapViewModel_HiltModules.KeyModule.class,
          CookiePolicySettingsViewModel_HiltModules.KeyModule.class,
          CookiePolicyViewModel_HiltModules.KeyModule.class,
          CookiesConsentViewModel_HiltModules.KeyModule.class,
          CustomListingViewModel_HiltModules.KeyModule.class,
          DeeplinkLoginViewModel_HiltModules.KeyModule.class,
          DeleteAccountConfirmViewModel_HiltModules.KeyModule.class,
          DeliveryInfoViewModel_HiltModules.KeyModule.class,
          DeliveryIntervalsViewModel_HiltModules.KeyModule.class,
          DeliveryNumberViewModel_HiltModules.KeyModule.class,
          DeliveryUnavailableViewModel_HiltModules.KeyModule.class,
          DetailsBillingViewModel_HiltModules.KeyModule.class,
          DevMenuViewModel_HiltModules.KeyModule.class,
          EditAddressViewModel_HiltModules.KeyModule.class,
          ErrorViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          FilterProductsViewModel_HiltModules.KeyModule.class,
          FreshClubViewModel_HiltModules.KeyModule.class,
          FreshPointsViewModel_HiltModules.KeyModule.class,
          GeniusDeliveryInfoViewModel_HiltModules.KeyModule.class,
          GeniusFastCheckoutBrowserViewModel_HiltModules.KeyModule.class,
          GeniusTrial3MViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HolidayModeViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InformationViewModel_HiltModules.KeyModule.class,
          IngredientsViewModel_HiltModules.KeyModule.class,
          IntroViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MealVouchersViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          ActivityRetainedExtrasModule.class,
          ActivityRetainedBindingsModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MyFreshlistViewModel_HiltModules.KeyModule.class,
          MyVouchersViewModel_HiltModules.KeyModule.class,
          NewPromotionsViewModel_HiltModules.KeyModule.class,
          NewsletterConfirmationViewModel_HiltModules.KeyModule.class,
          NewsletterViewModel_HiltModules.KeyModule.class,
          NotFoundViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          OrderCancelViewModel_HiltModules.KeyModule.class,
          OrderDetailsViewModel_HiltModules.KeyModule.class,
          OrderHistoryViewModel_HiltModules.KeyModule.class,
          PhoneValidationViewModel_HiltModules.KeyModule.class,
          ProductPageViewModel_HiltModules.KeyModule.class,
          ProductsCategoryViewModel_HiltModules.KeyModule.class,
          ProductsListingViewModel_HiltModules.KeyModule.class,
          PromotionCartViewModel_HiltModules.KeyModule.class,
          QuantityVariantsViewModel_HiltModules.KeyModule.class,
          RateAppFeedbackViewModel_HiltModules.KeyModule.class,
          RateAppViewModel_HiltModules.KeyModule.class,
          RateOrderViewModel_HiltModules.KeyModule.class,
          RecipeIngredientsViewModel_HiltModules.KeyModule.class,
          RecipeViewModel_HiltModules.KeyModule.class,
          RecipesLandingViewModel_HiltModules.KeyModule.class,
          RecipesSearchViewModel_HiltModules.KeyModule.class,
          RecipesSlotViewModel_HiltModules.KeyModule.class,
          ReplaceProductViewModel_HiltModules.KeyModule.class,
          ReportProblemDeliveryViewModel_HiltModules.KeyModule.class,
          ReportProblemIncompleteViewModel_HiltModules.KeyModule.class,
          ReportProblemOtherViewModel_HiltModules.KeyModule.class,
          ReportProblemReturningViewModel_HiltModules.KeyModule.class,
          ReportProblemViewModel_HiltModules.KeyModule.class,
          ReportedProblemViewModel_HiltModules.KeyModule.class,
          RootDeeplinkViewModel_HiltModules.KeyModule.class,
          SearchDeliveryViewModel_HiltModules.KeyModule.class,
          SearchResultViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SessionExpiredViewModel_HiltModules.KeyModule.class,
          SimilarProductsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          ThankYouViewModel_HiltModules.KeyModule.class,
          UIModeViewModel_HiltModules.KeyModule.class,
          UpdateViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC hands this builder out through
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.
    // Hilt keeps the built component across activity recreation. Its lifecycle entry point lets
    // the manager signal when the retained scope ends.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }

  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      PushNotificationService_GeneratedInjector {
    /**
     * ServiceComponentManager obtains this builder from SingletonC's
     * ServiceComponentBuilderEntryPoint, so the application's SingletonC must exist before the
     * service can be injected.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }

  }

  @Component(
      modules = {
          AccountRepositoryModule.class,
          AnalyticsServiceModule.class,
          ApiServiceModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          AppsFlyerAnalyticsServiceModule.class,
          AppsFlyerLibModule.class,
          AppsFlyerManagerModule.class,
          BenefitsRepositoryModule.class,
          CartProductWorkerDummy_HiltModule.class,
          CartProductWorker_HiltModule.class,
          ConfigRepositoryModule.class,
          CookiesConsentRepositoryModule.class,
          CoroutineDispatcherModule.class,
          DataStoreManagerModule.class,
          DatabaseModule.class,
          EmagAuthenticatorModule.class,
          FacebookAnalyticsModule.class,
          FacebookServiceModule.class,
          FirebaseAnalyticsModule.class,
          FirebaseServiceModule.class,
          GetExtraDataSplashWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          IntroRepositoryModule.class,
          LoyaltyRepositoryModule.class,
          MealVouchersRepositoryModule.class,
          SingletonBindingsModule.class,
          SingletonExtrasModule.class,
          NetworkModule.class,
          NotificationPermissionModule.class,
          OrderRepositoryMapperModule.class,
          OrderRepositoryModule.class,
          PackageManagerModule.class,
          PageTypeModule.class,
          PhoneValidationRepositoryModule.class,
          PhoneValidatorModule.class,
          ProductCategoryRepositoryModule.class,
          ProductListServiceModule.class,
          ResourceProviderModule.class,
          SSEManagerProviderModule.class,
          SalesforceAnalyticsModule.class,
          TextMappingRepositoryModule.class,
          TipRepositoryModule.class,
          TokenStorageServiceModule.class,
          WorkManagerModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, MyApplication_GeneratedInjector {
  }

  @Module
  interface FragmentBindingsModule {
  }

  /**
   * Installed in ActivityC and currently empty. A binding placed here would reach ActivityC,
   * FragmentC, ViewC and ViewWithFragmentC, but not ViewModelC, which hangs off ActivityRetainedC.
   */
  @Module
  interface ActivityBindingsModule {
  }

  /**
   * Also installed in ActivityC and empty, so it has the same visibility as
   * ActivityBindingsModule. Declaring the same binding in both would be a duplicate-binding error
   * in that component.
   */
  @Module
  interface ActivityExtrasModule {
  }

  /**
   * Installed in ActivityRetainedC with no bindings. Anything added here would be visible to
   * ActivityRetainedC and every descendant, including ViewModelC, ActivityC and the fragment and
   * view components.
   */
  @Module
  interface ActivityRetainedBindingsModule {
  }

  /**
   * Empty module sharing ActivityRetainedC with ActivityRetainedBindingsModule. Both feed one
   * graph, so a key bound in one must not be bound again in the other.
   */
  @Module
  interface ActivityRetainedExtrasModule {
  }

  /**
   * Installed in SingletonC and empty. A binding added here would be visible to every component in
   * the tree, since all of them descend from SingletonC.
   */
  @Module
  interface SingletonBindingsModule {
  }

  /**
   * Second empty singleton-level module with the same whole-tree visibility as
   * SingletonBindingsModule. Duplicate keys across the two, or across any other SingletonC module,
   * would be rejected by Dagger.
   */
  @Module
  interface SingletonExtrasModule {
  }

  /**
   * Installed in FragmentC. Its subcomponents attribute is what makes ViewWithFragmentC a child of
   * FragmentC. Installing it in a different component would re-parent ViewWithFragmentC and change
   * which bindings it can see.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component. This
   * placement is why fragments can inject activity-scoped objects but ViewModels cannot.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder as FragmentComponentBuilder so that the
     * FragmentComponentBuilderEntryPoint implemented by ActivityC can return it without knowing
     * this concrete type.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder as ViewComponentBuilder, the type returned through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC. This keeps ViewModelC out of the
   * activity branch, so a ViewModel outlives activity recreation without capturing the old
   * activity's objects.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder as ViewModelComponentBuilder. ActivityC inherits this binding
     * from its parent and returns it from getViewModelComponentBuilder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child. Each recreated activity builds a
   * fresh ActivityC under the same retained parent.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder as ActivityComponentBuilder, which ActivityRetainedC returns
     * through ActivityComponentManager.ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the root. This is the
   * single link between application-wide and activity-related components.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedC.Builder as ActivityRetainedComponentBuilder, the type SingletonC
     * returns through its activity-retained builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC a direct child of the root and a sibling of
   * ActivityRetainedC. Services therefore never see activity or ViewModel bindings.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder as ServiceComponentBuilder, which SingletonC returns through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
