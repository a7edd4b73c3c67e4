/*
 * Holds a large block of mutable int words and no methods, so the classes that read and write them
 * carry all the logic. The class and its fields are package-private, so only code in the unnamed
 * package can reach them. A new instance starts with every word at zero, as Java initializes int
 * fields. No field is volatile or guarded by a lock.
 */
package unnamed;

/** The int words the bitsliced round classes read and write in place. */
final class CipherState {
    /**
     * Sums and products of these words wrap modulo 2^32 on overflow, as Java int arithmetic does,
     * and never throw.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
    int Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE;
    int aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU;
    int aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak;
    int al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b;
    int bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
    int bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf;
    int bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv;
    int bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd;
    int ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct;
    int cu, cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, m;
    int n, o, p, q, r, s, t, u, v, w, w0, w1, w2, w3, w4, w5;
    int w6, w7, w8, w9, w10, w11, w13, w14, w15, w16, w17, w18, w19, w20, w21, w22;
    int w23, w24, w25, w26, w27, w28, w29, w31, w32, w33, w34, w35, w36, w37, w38, w39;
    int w40, w41, w42, w44, w45, w47, w48, w49, w50, w52, w53, w54, w56, w57, w58, w59;
    int w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75;
    int w76, w77, w78, w79, w80, w81, w82, w84, w85, w86, w87, w88, w89, w91, w92, w93;
    int w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w110;
    int w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123, w124, w125, w126;
    int w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142;
    int w143, w144, w145, w146, w147, w149, w150, w151, w152, w153, w154, w155, w157, w158, w159, w160;
    int w161, w162, w163, w164, x, y, z;
}
