package androidx.databinding;

/**
 * The merged mapper a data-binding build generates: it holds the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalretia.retro_video_game.DataBinderMapperImpl());
    }
}
