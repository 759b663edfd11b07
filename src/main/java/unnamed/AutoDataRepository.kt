/*
 * Fetches car brands, models, years and colors through the profile API and returns each as a set.
 * Every call turns a failed response into an exception via getOrThrow, catches any Exception, logs
 * it and returns an empty set, so callers see a failure and an empty result alike.
 */
package unnamed

import com.alrato.api.data.AutoColor
import com.alrato.business.internal.mappers.CarBrandMapper

class AutoDataRepository(private val api: ProfileApi) {
    private val logger = LogHolder.instance.also { it.tag(AutoDataRepository::class.java.simpleName) }
    private val brandMapper = CarBrandMapper.impl
    
    /**
     * Entries that map to equal DTOs collapse into one through toSet.
     */
    suspend fun fetchBrands(): Set<CarBrandDto> {
        return try {
            api.getAutoBrands()
                .getOrThrow()
                .map(brandMapper::mapToDto)
                .toSet()
        } catch (e: Exception) {
            logger.error(e, "Failed to get auto brands")
            emptySet()
        }
    }
    
    /**
     * Models go through the same brand mapper, so they come back as CarBrandDto too.
     */
    suspend fun fetchModels(brandId: Int): Set<CarBrandDto> {
        return try {
            api.getAutoModels(brandId)
                .getOrThrow()
                .map(brandMapper::mapToDto)
                .toSet()
        } catch (e: Exception) {
            logger.error(e, "Failed to get auto models")
            emptySet()
        }
    }
    
    suspend fun fetchYears(): Set<String> {
        return try {
            api.getAutoYears().getOrThrow().toSet()
        } catch (e: Exception) {
            logger.error(e, "Failed to get years")
            emptySet()
        }
    }
    
    suspend fun fetchColors(): Set<Pair<ColorDto, ColorDto>> {
        return try {
            api.getAutoColors()
                .getOrThrow()
                .map(AutoColor::mapToPair)
                .toSet()
        } catch (e: Exception) {
            logger.error(e, "Failed to get colors")
            emptySet()
        }
    }
}
