/*
 * Declares the four mirror layouts as constants, in declaration order.
 */
package androidapp.jallevo.com.workmodel.modle

/**
 * 镜像方式：原样、二分、四分、九分
 */
enum class Mode {
    RECOVER,
    MIRROR_2,
    MIRROR_4,
    MIRROR_9
}
