/*
 * Converts the CMS recipe response objects into the app's local recipe models. Five public entry
 * points cover the landing screen, a single recipe's details, a plain recipe list and the listing
 * headers of the two paged recipe screens. Private helpers rebuild each nested part one level at a
 * time. A nullable section maps to null, with two exceptions: a missing tag list becomes an empty
 * list, and a missing thumbnail still yields a RecipeImage. The class has no fields and keeps no
 * state, so the methods can be called in any order and from any caller.
 */
package ro.pelvibex.app.data.repositories.recipes

import javax.inject.Inject

import ro.pelvibex.app.data.models.local.recipes.CookingSteps
import ro.pelvibex.app.data.models.local.recipes.ExtraIngredient
import ro.pelvibex.app.data.models.local.recipes.HeroData
import ro.pelvibex.app.data.models.local.recipes.HeroImage
import ro.pelvibex.app.data.models.local.recipes.HeroImageFormats
import ro.pelvibex.app.data.models.local.recipes.HeroImageThumbnail
import ro.pelvibex.app.data.models.local.recipes.HeroMobileImage
import ro.pelvibex.app.data.models.local.recipes.ImageUrl
import ro.pelvibex.app.data.models.local.recipes.IngredientSimplifiedLabel
import ro.pelvibex.app.data.models.local.recipes.Ingredients
import ro.pelvibex.app.data.models.local.recipes.LabelData
import ro.pelvibex.app.data.models.local.recipes.LandingScreenRecipes
import ro.pelvibex.app.data.models.local.recipes.LinkData
import ro.pelvibex.app.data.models.local.recipes.MetaData
import ro.pelvibex.app.data.models.local.recipes.MobileImage
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.data.models.local.recipes.RecipeImage
import ro.pelvibex.app.data.models.local.recipes.RecipeStep
import ro.pelvibex.app.data.models.local.recipes.RecipeTag
import ro.pelvibex.app.data.models.local.recipes.RecipesData
import ro.pelvibex.app.data.models.local.recipes.RecipesListingData
import ro.pelvibex.app.data.models.local.recipes.RecipesSlot
import ro.pelvibex.app.data.models.local.recipes.SeoData
import ro.pelvibex.app.data.models.local.recipes.TagData
import ro.pelvibex.app.data.models.local.recipes.VideoDetails
import ro.pelvibex.app.data.models.remote.recipes.AllRecipesDTO
import ro.pelvibex.app.data.models.remote.recipes.BackupDTO
import ro.pelvibex.app.data.models.remote.recipes.CookingStepsDTO
import ro.pelvibex.app.data.models.remote.recipes.ExtraIngredientDTO
import ro.pelvibex.app.data.models.remote.recipes.HeroDataDTO
import ro.pelvibex.app.data.models.remote.recipes.HeroImageDTO
import ro.pelvibex.app.data.models.remote.recipes.HeroImageFormatsDTO
import ro.pelvibex.app.data.models.remote.recipes.HeroImageThumbnailDTO
import ro.pelvibex.app.data.models.remote.recipes.HeroMobileImageDTO
import ro.pelvibex.app.data.models.remote.recipes.IngredientSimplifiedLabelDTO
import ro.pelvibex.app.data.models.remote.recipes.IngredientsDTO
import ro.pelvibex.app.data.models.remote.recipes.LabelDataDTO
import ro.pelvibex.app.data.models.remote.recipes.LandingScreenRecipesDataDTO
import ro.pelvibex.app.data.models.remote.recipes.LinkDataDTO
import ro.pelvibex.app.data.models.remote.recipes.MetaDataDTO
import ro.pelvibex.app.data.models.remote.recipes.MobileImageDTO
import ro.pelvibex.app.data.models.remote.recipes.RecipeDTO
import ro.pelvibex.app.data.models.remote.recipes.RecipeDetailsDTO
import ro.pelvibex.app.data.models.remote.recipes.RecipeImageDTO
import ro.pelvibex.app.data.models.remote.recipes.RecipeStepDTO
import ro.pelvibex.app.data.models.remote.recipes.RecipeTagDTO
import ro.pelvibex.app.data.models.remote.recipes.RecipesByTagDTO
import ro.pelvibex.app.data.models.remote.recipes.RecipesDataDTO
import ro.pelvibex.app.data.models.remote.recipes.RecipesSlotDTO
import ro.pelvibex.app.data.models.remote.recipes.SeoDataDTO
import ro.pelvibex.app.data.models.remote.recipes.TagDataDTO
import ro.pelvibex.app.data.models.remote.recipes.VideoDetailsDTO
import ro.pelvibex.app.data.sources.paging.strapi.RecipesPagingServerResponse

/**
 * Injected with no dependencies; every mapping depends only on its argument.
 */
class RecipesMapper @Inject constructor() {

    /**
     * Builds backups as Ingredients whose own backups list is always empty, so the ingredient tree
     * stops at two levels. A backup can never carry further backups, even if the DTO type could
     * describe them.
     */
    private fun mapBackups(backupDTOList: List<BackupDTO>): List<Ingredients> {
        return backupDTOList.map {
            Ingredients(
                sku = it.sku,
                quantity = it.quantity,
                id = it.id,
                backups = emptyList()
            )
        }
    }

    /**
     * Keeps only the mobile URL of the banner. A missing banner gives null rather than an empty
     * image.
     */
    private fun mapBannerImage(bannerImageDTO: MobileImageDTO?): MobileImage? =
        if (bannerImageDTO != null) MobileImage(ImageUrl(bannerImageDTO.mobile.url)) else null

    /**
     * Title and tips are copied as they are; only the step list is rebuilt, through mapSteps. A
     * null section gives null, not an empty CookingSteps.
     */
    private fun mapCookingSteps(cookingStepsDTO: CookingStepsDTO?): CookingSteps? {
        return if (cookingStepsDTO != null) CookingSteps(
            title = cookingStepsDTO.title,
            tips = cookingStepsDTO.tips,
            steps = mapSteps(cookingStepsDTO.steps)
        ) else null
    }

    /**
     * Shared by the secondary and extra ingredient fields of the recipe details. Both map to null
     * when the CMS leaves them out.
     */
    private fun mapExtraIngredient(ingredientDTO: ExtraIngredientDTO?): ExtraIngredient? =
        if (ingredientDTO != null) ExtraIngredient(
            id = ingredientDTO.id,
            title = ingredientDTO.title,
            slug = ingredientDTO.slug
        ) else null

    /**
     * The hero is required here, and so is its image. Its tags may be missing: mapTags turns a
     * null list into an empty one.
     */
    private fun mapHero(hero: HeroDataDTO): HeroData =
        HeroData(
            id = hero.id,
            title = hero.title,
            description = hero.description,
            image = mapHeroImage(hero.image),
            tags = mapTags(hero.tags)
        )

    /**
     * The image chain runs hero image, then mobile image, then formats, then thumbnail. Each step
     * takes a non-null DTO, so each level must be present in the response.
     */
    private fun mapHeroImage(image: HeroImageDTO): HeroImage =
        HeroImage(
            mobile = mapHeroMobileImage(image.mobile)
        )

    private fun mapHeroImageFormats(formats: HeroImageFormatsDTO): HeroImageFormats =
        HeroImageFormats(
            thumbnail = mapHeroImageThumbnail(formats.thumbnail)
        )

    private fun mapHeroImageThumbnail(thumbnail: HeroImageThumbnailDTO): HeroImageThumbnail {
        return HeroImageThumbnail(url = thumbnail.url)
    }

    /**
     * Unlike the other nullable helpers, this one always returns an object. A null DTO gives a
     * RecipeImage whose url is null, so callers must check the URL, not the image.
     */
    private fun mapRecipeImage(thumbnailImage: RecipeImageDTO?): RecipeImage {
        return RecipeImage(url = thumbnailImage?.url)
    }

    /**
     * Copies id, sku and quantity for each ingredient and converts its backups through mapBackups.
     * For example, one ingredient with two backups becomes one Ingredients entry whose list holds
     * two entries, each with no backups.
     */
    private fun mapIngredients(ingredientsDTOList: List<IngredientsDTO>): List<Ingredients> {
        return ingredientsDTOList.map {
            Ingredients(
                id = it.id,
                sku = it.sku,
                quantity = it.quantity,
                backups = mapBackups(it.backups)
            )
        }
    }

    /**
     * The let block runs only for a non-null label; otherwise the result is null. The colours and
     * the slug are passed through without checks.
     */
    private fun mapLabel(labelDTO: LabelDataDTO?): LabelData? =
        labelDTO?.let {
            LabelData(
                id = labelDTO.id,
                text = labelDTO.text,
                backgroundColor = labelDTO.backgroundColor,
                textColor = labelDTO.textColor,
                slug = labelDTO.slug
            )
        }

    /**
     * Builds the link positionally, so the order is title then URL.
     */
    private fun mapLink(linkDataDTO: LinkDataDTO?): LinkData? =
        if (linkDataDTO != null) LinkData(linkDataDTO.title, linkDataDTO.url) else null

    /**
     * The type is always copied, while the tag may come back null through mapTag.
     */
    private fun mapMeta(metaDataDTO: MetaDataDTO): MetaData =
        MetaData(metaDataDTO.type, mapTag(metaDataDTO.tag))

    private fun mapHeroMobileImage(mobile: HeroMobileImageDTO): HeroMobileImage {
        return HeroMobileImage(
            url = mobile.url,
            formats = mapHeroImageFormats(mobile.formats),
        )
    }


    /**
     * Maps one slot's content. Its recipes go through the public mapRecipes, so slot recipes and
     * paged recipes share the same shape.
     */
    private fun mapRecipesData(data: RecipesDataDTO): RecipesData {
        return RecipesData(
            metadata = mapMeta(data.metadata),
            title = data.title,
            link = mapLink(data.link),
            recipes = mapRecipes(data.recipes),
        )
    }

    /**
     * Used both for the landing page and for the recipe details. A missing SEO block gives null.
     */
    private fun mapSeo(seo: SeoDataDTO?): SeoData? =
        if (seo != null) SeoData(
            id = seo.id,
            title = seo.title,
            description = seo.description
        ) else null

    /**
     * Keeps only the ingredient text of each label entry, in the original order.
     */
    private fun mapIngredientsText(ingredientsText: List<IngredientSimplifiedLabelDTO>): List<IngredientSimplifiedLabel> {
        return ingredientsText.map { IngredientSimplifiedLabel(it.ingredient) }
    }

    /**
     * Keeps each slot's type next to its mapped data. The list order from the response is
     * preserved.
     */
    private fun mapSlots(slots: List<RecipesSlotDTO>): List<RecipesSlot> {
        return slots.map { RecipesSlot(it.type, mapRecipesData(it.data)) }
    }

    private fun mapSteps(stepsDTO: List<RecipeStepDTO>): List<RecipeStep> {
        return stepsDTO.map { RecipeStep(it.step) }
    }

    private fun mapTag(tagDataDTO: TagDataDTO?): TagData? =
        if (tagDataDTO != null) TagData(tagDataDTO.id, tagDataDTO.slug) else null

    /**
     * A null tag list becomes an empty list, never null, so hero and detail tags can be iterated
     * without a null check.
     */
    private fun mapTags(tags: List<RecipeTagDTO>?): List<RecipeTag> {
        if (tags == null) return emptyList()
        return tags.map { RecipeTag(it.id, it.label, it.slug) }
    }

    /**
     * A missing video gives null. When present, its id, title, description and URL are copied
     * unchanged.
     */
    private fun mapVideo(videoDTO: VideoDetailsDTO?): VideoDetails? =
        if (videoDTO != null) VideoDetails(
            id = videoDTO.id,
            title = videoDTO.title,
            description = videoDTO.description,
            url = videoDTO.url
        ) else null

    /**
     * The all-recipes listing has no header image, so imageUrl is always null. The sort comes from
     * the paging metadata, not from the request.
     */
    fun mapAllRecipesListingData(serverResponse: RecipesPagingServerResponse<AllRecipesDTO>): RecipesListingData {
        return RecipesListingData(
            title = serverResponse.data.title,
            imageUrl = null,
            sort = serverResponse.meta.orderBy
        )
    }

    /**
     * Reads the id, hero, slots and SEO from the response's data wrapper. The hero is required,
     * while the SEO block may be missing.
     */
    fun mapLandingScreenRecipesResponseToRecipesSlots(response: LandingScreenRecipesDataDTO): LandingScreenRecipes {
        return LandingScreenRecipes(
            id = response.data.id,
            hero = mapHero(response.data.hero),
            slots = mapSlots(response.data.slots),
            seo = mapSeo(response.data.seo),
        )
    }

    /**
     * Copies the scalar fields and rebuilds the nested ones through the helpers. The thumbnail is
     * never null and the tags are never null (an empty list when missing). The banner image,
     * video, cooking steps, SEO, label and both extra-ingredient fields become null when absent.
     * The banner and analytics fields are passed through unchanged.
     */
    fun mapRecipeDetails(recipeDetailsDTO: RecipeDetailsDTO): RecipeDetails {
        return RecipeDetails(
            id = recipeDetailsDTO.id,
            title = recipeDetailsDTO.title,
            description = recipeDetailsDTO.description,
            calories = recipeDetailsDTO.calories,
            cookingTime = recipeDetailsDTO.cookingTime,
            preparationTime = recipeDetailsDTO.preparationTime,
            pricePerPortion = recipeDetailsDTO.pricePerPortion,
            originalPricePerPortion = recipeDetailsDTO.originalPricePerPortion,
            currency = recipeDetailsDTO.currency,
            totalTime = recipeDetailsDTO.totalTime,
            slug = recipeDetailsDTO.slug,
            servings = recipeDetailsDTO.servings,
            ingredients = mapIngredients(recipeDetailsDTO.ingredients),
            ingredientsSecondary = mapExtraIngredient(recipeDetailsDTO.ingredientsSecondary),
            ingredientsExtra = mapExtraIngredient(recipeDetailsDTO.ingredientsExtra),
            thumbnailImage = mapRecipeImage(recipeDetailsDTO.thumbnailImage),
            bannerImage = mapBannerImage(recipeDetailsDTO.bannerImage),
            createdAt = recipeDetailsDTO.createdAt,
            updatedAt = recipeDetailsDTO.updatedAt,
            publishedAt = recipeDetailsDTO.publishedAt,
            video = mapVideo(recipeDetailsDTO.video),
            ingredientsText = mapIngredientsText(recipeDetailsDTO.ingredientsText),
            cookingSteps = mapCookingSteps(recipeDetailsDTO.cookingSteps),
            seoData = mapSeo(recipeDetailsDTO.seoData),
            tags = mapTags(recipeDetailsDTO.tags),
            label = mapLabel(recipeDetailsDTO.label),
            banner = recipeDetailsDTO.banner,
            analyticsListId = recipeDetailsDTO.analyticsListId,
            analyticsListName = recipeDetailsDTO.analyticsListName
        )
    }

    /**
     * Public because the repository's paging sources also call it on each loaded page. A Recipe is
     * the list-item shape: it has no description, video, steps or SEO, unlike RecipeDetails.
     */
    fun mapRecipes(recipesDTOList: List<RecipeDTO>): List<Recipe> {
        return recipesDTOList.map { recipeDTO ->
            Recipe(
                id = recipeDTO.id,
                cookingTime = recipeDTO.cookingTime,
                preparationTime = recipeDTO.preparationTime,
                title = recipeDTO.title,
                slug = recipeDTO.slug,
                pricePerPortion = recipeDTO.pricePerPortion,
                originalPricePerPortion = recipeDTO.originalPricePerPortion,
                ingredients = mapIngredients(recipeDTO.ingredients),
                thumbnailImage = mapRecipeImage(recipeDTO.thumbnailImage),
                label = mapLabel(recipeDTO.label),
                currency = recipeDTO.currency,
                totalTime = recipeDTO.totalTime,
                servings = recipeDTO.servings,
                banner = recipeDTO.banner,
                analyticsListId = recipeDTO.analyticsListId,
                analyticsListName = recipeDTO.analyticsListName
            )
        }
    }

    /**
     * The title is the tag's label. The image URL is read through safe calls, so a missing image
     * or missing mobile variant gives a null URL instead of failing.
     */
    fun mapRecipesByTagListingData(serverResponse: RecipesPagingServerResponse<RecipesByTagDTO>): RecipesListingData {
        return RecipesListingData(
            title = serverResponse.data.tag.label,
            imageUrl = serverResponse.data.tag.image?.mobile?.url,
            sort = serverResponse.meta.orderBy
        )
    }
}
