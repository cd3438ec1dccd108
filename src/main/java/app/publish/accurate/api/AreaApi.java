package app.publish.accurate.api;

import com.daltero.publishaccurate.bean.AccurateAreaBean;
import com.velradex.core.data.protocol.BaseResp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Areas for targeted exposure: level 1 provinces (id empty), 2 cities of a province, 3 districts
 * of a city.
 */
public interface AreaApi {
    @GET("api/user/area/list")
    Observable<BaseResp<List<AccurateAreaBean>>> getAreas(@Query("id") String id, @Query("level") int level);
}
