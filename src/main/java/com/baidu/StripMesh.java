/*
 * Turns polylines given as flat x,y float pairs into a 2D triangle mesh with three rows of
 * vertices per polyline: the points pushed out along their vertex normals by length, the points
 * themselves, and the points pushed the other way by amount. Each build method overwrites the
 * shared positions, texCoords and indices fields (the length-aware ones also set totalLength), and
 * the getters hand those fields out, so they stay null until some build allocates them. Each
 * vertex normal is the normalized sum of the unit normals of the segments on either side of a
 * point. Each segment contributes four triangles joining the rows. buildStrip copies positions
 * into texCoords, while buildStripWithLength and buildStrips set u to the fraction of polyline
 * length travelled and v to 0 on the outer rows and 1 on the middle row.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class StripMesh {
    /**
     * Vertex x,y pairs in three rows of numPoints vertices each: row 0 offset by length, row 1 on
     * the polyline, row 2 offset by -amount; vertex r*numPoints+i sits at floats 2*(r*numPoints+i)
     * and 2*(r*numPoints+i)+1.
     */
    public float[] positions;
    /**
     * Two floats per vertex, in the same vertex order as positions.
     */
    public float[] texCoords;
    /**
     * Triangle list of vertex numbers into positions, 12 entries per segment; values are cast to
     * short, so the vertex count must stay at or below 32767 for them to keep their value.
     */
    public short[] indices;
    /**
     * Polyline length set by buildStripWithLength or buildStrips; buildStrip leaves it unchanged.
     */
    public float totalLength = 0;

    /**
     * Builds the three-row mesh for one polyline with texCoords equal to positions; an array of
     * fewer than four floats leaves every field unchanged, and an odd trailing float is ignored
     * because numPoints truncates. Example: points (0,0),(2,0) with length 3 and amount 1 give
     * rows (0,-3),(2,-3), then (0,0),(2,0), then (0,1),(2,1).
     */
    public void buildStrip(Float[] points, float amount, float length, boolean checkLeftTurn) {
        // Entry and exit trace markers share the id 87529; the early return below also calls o so
        // every exit stays paired.
        AppMethodBeat.i(87529);
        if (points.length < 4) {
            AppMethodBeat.o(87529);
            return;
        } // need a minimum of two points

        int numPoints = points.length / 2;
        positions = new float[numPoints * 3 * 2];
        texCoords = new float[numPoints * 3 * 2];
        int[] types = new int[numPoints * 3];
        // Four triangles, 12 indices, for each segment between consecutive points.
        indices = new short[(numPoints - 1) * 12];

        // make a vector of line segment normals
        float[] lineSegDirs = new float[(numPoints - 1) * 2];
        float lineLength = 0;
        float dx = 0, dy = 0;
        for (int i = 0; i < numPoints - 1; i++) {
            dx = (points[i * 2 + 2] - points[i * 2 + 0]);
            dy = (points[i * 2 + 3] - points[i * 2 + 1]);
            lineLength = (float) Math.sqrt(dy * dy + dx * dx);
            // With checkLeftTurn set, a segment shorter than 1e-6 keeps its zero-filled normal
            // instead of being divided by its near-zero length.
            if((checkLeftTurn && lineLength <= 0.000001f)){
                continue;
            }
            // Unit normal (dy, -dx)/len; for (0,0)->(2,0) that is (0,-2)/2 = (0,-1).
            lineSegDirs[i * 2 + 0] = dy / lineLength;
            lineSegDirs[i * 2 + 1] = -dx / lineLength;
        }

        // make a vector of vertex normals
        float[] vertexNormals = new float[numPoints * 2];
        for (int i = 0; i < numPoints; i++) {
            int prevSegIdx = (i - 1) * 2;
            int currSegIdx = i * 2;
            // The ends wrap: point 0 pairs the last segment with segment 0, and the last point
            // pairs its own segment with segment 0. With two points both offsets are 0, so the sum
            // is twice that segment's normal and normalizes back to it.
            if (i == 0) prevSegIdx = (numPoints - 2) * 2;
            if (i == (numPoints - 1)) currSegIdx = 0;

            float xA = lineSegDirs[prevSegIdx + 0];
            float xB = lineSegDirs[currSegIdx + 0];
            vertexNormals[i * 2 + 0] = xA + xB;

            float yA = lineSegDirs[prevSegIdx + 1];
            float yB = lineSegDirs[currSegIdx + 1];
            vertexNormals[i * 2 + 1] = yA + yB;

            float x = vertexNormals[i * 2 + 0];
            float y = vertexNormals[i * 2 + 1];
            float normalLength = (float) (Math.sqrt(x * x + y * y));
            // Opposite segment normals sum to zero here; with checkLeftTurn set that zero vector
            // is kept rather than divided.
            if((checkLeftTurn && normalLength <= 0.000001f)){
                continue;
            }
            vertexNormals[i * 2 + 0] /= normalLength;
            vertexNormals[i * 2 + 1] /= normalLength;
        }

        for (int i = 0; i < numPoints; i++) {
            // Row 0 starts at float 0, row 1 at numPoints*2 and row 2 at numPoints*4, matching the
            // vertex numbers used in indices.
            positions[i * 2 + 0] = points[i * 2 + 0] + vertexNormals[i * 2 + 0] * length;
            positions[i * 2 + 1] = points[i * 2 + 1] + vertexNormals[i * 2 + 1] * length;
            texCoords[i * 2 + 0] = positions[i * 2 + 0];
            texCoords[i * 2 + 1] = positions[i * 2 + 1];

            positions[i * 2 + 0 + numPoints * 2] = points[i * 2];
            positions[i * 2 + 1 + numPoints * 2] = points[i * 2 + 1];
            texCoords[i * 2 + 0 + numPoints * 2] = positions[i * 2 + 0 + numPoints * 2];
            texCoords[i * 2 + 1 + numPoints * 2] = positions[i * 2 + 1 + numPoints * 2];

            positions[i * 2 + 0 + numPoints * 4] = points[i * 2 + 0] + vertexNormals[i * 2 + 0] * -amount;
            positions[i * 2 + 1 + numPoints * 4] = points[i * 2 + 1] + vertexNormals[i * 2 + 1] * -amount;
            texCoords[i * 2 + 0 + numPoints * 4] = positions[i * 2 + 0 + numPoints * 4];
            texCoords[i * 2 + 1 + numPoints * 4] = positions[i * 2 + 1 + numPoints * 4];
        }

        for (int i = 0; i < numPoints - 1; i++) {
            // The first two triangles join row 0 to row 1 and the next two join row 1 to row 2;
            // for two points segment 0 yields 0,2,1 1,2,3 2,4,3 3,4,5.
            indices[i * 12 + 0] = (short) i;
            indices[i * 12 + 1] = (short) (i + numPoints);
            indices[i * 12 + 2] = (short) (i + 1);
            indices[i * 12 + 3] = (short) (i + 1);
            indices[i * 12 + 4] = (short) (i + numPoints);
            indices[i * 12 + 5] = (short) (i + 1 + numPoints);
            indices[i * 12 + 6] = (short) (i + numPoints);
            indices[i * 12 + 7] = (short) (i + numPoints * 2);
            indices[i * 12 + 8] = (short) (i + 1 + numPoints);
            indices[i * 12 + 9] = (short) (i + 1 + numPoints);
            indices[i * 12 + 10] = (short) (i + numPoints * 2);
            indices[i * 12 + 11] = (short) (i + 1 + numPoints * 2);
        }
        AppMethodBeat.o(87529);
    }

    public float getTotalLength() {
        return totalLength;
    }

    /**
     * Returns the field itself, shared with the caller until a later build assigns a new array.
     */
    public float[] getTexCoords(){
        return texCoords;
    }

    public float[] getPositions(){
        return positions;
    }

    // sign of the cross product of (p1 - p0) and (p2 - p1)
    public final boolean isLeftTurn(float x0, float y0, float x1, float y1, float x2, float y2){
        // Only a strictly positive cross counts as a left turn, so collinear or repeated points
        // return false. Example (0,0),(3,0),(3,4): 3*4 - 0*(-3)... more exactly (3-0)*(4-0) -
        // (0-0)*(3-3) = 12, so true.
        float crossSum = (x1 - x0) * (y2 - y1) - (y1 - y0) * (x2 - x1);
        return crossSum > 0 ? true : false;
    }

    /**
     * Like buildStrip, but when needTurn is set and there are at least three points, the first
     * three choose the side: a non-left turn negates every segment normal and mirrors u to 1 - u.
     * Also records totalLength and gives texCoords a length-based u with v of 0, 1, 0 across the
     * three rows.
     */
    public void buildStripWithLength(Float[] points, float amount, float length, boolean needTurn, boolean checkLeftTurn) {
        AppMethodBeat.i(87554);
        boolean isLeftTurn = true;
        // The turn test runs before the size check; arrays of fewer than four floats still return
        // with no field changed.
        if(needTurn && points.length >= 6){
            isLeftTurn = isLeftTurn(points[0], points[1], points[2], points[3], points[4], points[5]);
        }
        if (points.length < 4) {
            AppMethodBeat.o(87554);
            return;
        } // need a minimum of two points

        int numPoints = points.length / 2;
        positions = new float[numPoints * 3 * 2];
        texCoords = new float[numPoints * 3 * 2];
        indices = new short[(numPoints - 1) * 12];

        // the length of each line segment
        float[] lineLengths = new float[numPoints - 1];
        float totalLineLength = 0f;
        // Segment lengths and their sum feed the u coordinate; for (0,0),(3,0),(3,4) they are 3
        // and 4, total 7.
        for (int i = 0; i < lineLengths.length; i++) {
            lineLengths[i] = (float) Math.sqrt((points[i * 2] - points[(i + 1) * 2]) * (points[i * 2] - points[(i + 1) * 2])
                    + (points[i * 2 + 1] - points[(i + 1) * 2 + 1]) * (points[i * 2 + 1] - points[(i + 1) * 2 + 1]));
            totalLineLength += lineLengths[i];
        }
        totalLength = totalLineLength;
        // make a vector of line segment normals
        float[] lineSegDirs = new float[(numPoints - 1) * 2];
        float lineLength = 0;
        float dx = 0, dy = 0;
        for (int i = 0; i < numPoints - 1; i++) {
            dx = (points[i * 2 + 2] - points[i * 2 + 0]);
            dy = (points[i * 2 + 3] - points[i * 2 + 1]);
            lineLength = (float) Math.sqrt(dy * dy + dx * dx);
            if((checkLeftTurn && lineLength <= 0.000001f)){
                continue;
            }
            // For a non-left turn the normal is (-dy, dx), which puts the length row on the other
            // side of the polyline.
            if(isLeftTurn) {
                lineSegDirs[i * 2 + 0] = dy / lineLength;
                lineSegDirs[i * 2 + 1] = -dx / lineLength;
            }
            else {
                lineSegDirs[i * 2 + 0] = -dy / lineLength;
                lineSegDirs[i * 2 + 1] = dx / lineLength;
            }
        }

        // make a vector of vertex normals
        float[] vertexNormals = new float[numPoints * 2];
        for (int i = 0; i < numPoints; i++) {
            int prevSegIdx = (i - 1) * 2;
            int currSegIdx = i * 2;
            if (i == 0) prevSegIdx = (numPoints - 2) * 2;
            if (i == (numPoints - 1)) currSegIdx = 0;

            float xA = lineSegDirs[prevSegIdx + 0];
            float xB = lineSegDirs[currSegIdx + 0];
            vertexNormals[i * 2 + 0] = xA + xB;

            float yA = lineSegDirs[prevSegIdx + 1];
            float yB = lineSegDirs[currSegIdx + 1];
            vertexNormals[i * 2 + 1] = yA + yB;

            float x = vertexNormals[i * 2 + 0];
            float y = vertexNormals[i * 2 + 1];
            float normalLength = (float) (Math.sqrt(x * x + y * y));
            if((checkLeftTurn && normalLength <= 0.000001f)){
                continue;
            }
            vertexNormals[i * 2 + 0] /= normalLength;
            vertexNormals[i * 2 + 1] /= normalLength;
        }

        float lengthRate = 0f;
        for (int i = 0; i < numPoints; i++) {
            // lengthRate is the length travelled up to point i, so for the example points u runs
            // 0, 3/7, 1.
            lengthRate += i == 0 ? 0f : lineLengths[i - 1];
            positions[i * 2 + 0] = points[i * 2 + 0] + vertexNormals[i * 2 + 0] * length;
            positions[i * 2 + 1] = points[i * 2 + 1] + vertexNormals[i * 2 + 1] * length;
            // pre-texture
            texCoords[i * 2 + 0] = lengthRate / totalLineLength;
            // For a non-left turn u becomes 1 minus the fraction, so the example gives 1, 4/7, 0.
            texCoords[i * 2 + 0] = isLeftTurn ? texCoords[i * 2 + 0] : 1 - texCoords[i * 2 + 0];
            texCoords[i * 2 + 1] = 0;

            // solid
            int halfHeightIndex = numPoints;
            positions[i * 2 + 0 + halfHeightIndex * 2] = points[i * 2];
            positions[i * 2 + 1 + halfHeightIndex * 2] = points[i * 2 + 1];
            texCoords[i * 2 + 0 + halfHeightIndex * 2] = texCoords[i * 2 + 0];
            // The middle row carries v = 1 while both offset rows carry v = 0.
            texCoords[i * 2 + 1 + halfHeightIndex * 2] = 1;

            // pre-texture
            positions[i * 2 + 0 + halfHeightIndex * 2 * 2] = points[i * 2 + 0] + vertexNormals[i * 2 + 0] * -amount;
            positions[i * 2 + 1 + halfHeightIndex * 2 * 2] = points[i * 2 + 1] + vertexNormals[i * 2 + 1] * -amount;
            texCoords[i * 2 + 0 + halfHeightIndex * 2 * 2] = texCoords[i * 2 + 0];
            texCoords[i * 2 + 1 + halfHeightIndex * 2 * 2] = 0;
        }

        // Same per-segment triangle pattern as buildStrip.
        for (int i = 0; i < numPoints - 1; i++) {
            indices[i * 12 + 0] = (short) i;
            indices[i * 12 + 1] = (short) (i + numPoints);
            indices[i * 12 + 2] = (short) (i + 1);
            indices[i * 12 + 3] = (short) (i + 1);
            indices[i * 12 + 4] = (short) (i + numPoints);
            indices[i * 12 + 5] = (short) (i + 1 + numPoints);
            indices[i * 12 + 6] = (short) (i + numPoints);
            indices[i * 12 + 7] = (short) (i + numPoints * 2);
            indices[i * 12 + 8] = (short) (i + 1 + numPoints);
            indices[i * 12 + 9] = (short) (i + 1 + numPoints);
            indices[i * 12 + 10] = (short) (i + numPoints * 2);
            indices[i * 12 + 11] = (short) (i + 1 + numPoints * 2);
        }
        AppMethodBeat.o(87554);
    }

    /**
     * Packs several polylines into one set of arrays, each usable one taking its own three-row
     * block; arrays with fewer than four floats are skipped in both passes.
     */
    public void buildStrips(ArrayList<Float[]> multiStiper, float amount, float length, boolean needTurn) {
        AppMethodBeat.i(87575);
        int pointCounter = 0;
        int numPoints = 0;
        // First pass sums points over usable strips to size the shared arrays.
        for (Float[] points : multiStiper) {
            if (points.length < 4) {
                continue;
            } // need a minimum of two points
            numPoints += points.length / 2;
        }
        // With no usable strip the arrays are not reassigned and keep whatever an earlier build
        // left.
        if(numPoints > 0) {
            positions = new float[numPoints * 3 * 2];
            texCoords = new float[numPoints * 3 * 2];
            indices = new short[(numPoints - 1) * 12];
        }

        int positionsIndex = 0;
        int texcoordsIndex = 0;
        int indicesIndex = 0;
        for (Float[] points : multiStiper) {

            boolean isLeftTurn = true;
            // Each strip picks its own side from its own first three points.
            if(needTurn && points.length >= 6) {
                isLeftTurn = isLeftTurn(points[0], points[1], points[2], points[3], points[4], points[5]);
            }

            if (points.length < 4) {
                continue;
            } // need a minimum of two points

            int currNumPoints = points.length / 2;
            // the length of each line segment
            float[] lineLengths = new float[currNumPoints - 1];
            float totalLineLength = 0f;
            for (int i = 0; i < lineLengths.length; i++) {
                lineLengths[i] = (float) Math.sqrt((points[i * 2] - points[(i + 1) * 2]) * (points[i * 2] - points[(i + 1) * 2])
                        + (points[i * 2 + 1] - points[(i + 1) * 2 + 1]) * (points[i * 2 + 1] - points[(i + 1) * 2 + 1]));
                totalLineLength += lineLengths[i];
            }

            // Overwritten per strip, so after the loop it holds the length of the last usable
            // strip.
            totalLength = totalLineLength;

            // make a vector of line segment normals
            float[] lineSegDirs = new float[(currNumPoints - 1) * 2];
            float lineLength = 0;
            float dx = 0, dy = 0;
            for (int i = 0; i < currNumPoints - 1; i++) {
                dx = (points[i * 2 + 2] - points[i * 2 + 0]);
                dy = (points[i * 2 + 3] - points[i * 2 + 1]);
                lineLength = (float) Math.sqrt(dy * dy + dx * dx);
                if(isLeftTurn) {
                    lineSegDirs[i * 2 + 0] = dy / lineLength;
                    lineSegDirs[i * 2 + 1] = -dx / lineLength;
                }
                else {
                    lineSegDirs[i * 2 + 0] = -dy / lineLength;
                    lineSegDirs[i * 2 + 1] = dx / lineLength;
                }
            }

            // make a vector of vertex normals
            float[] vertexNormals = new float[currNumPoints * 2];
            for (int i = 0; i < currNumPoints; i++) {
                int prevSegIdx = (i - 1) * 2;
                int currSegIdx = i * 2;
                // Same end wrapping as buildStrip, within this strip only.
                if (i == 0) prevSegIdx = (currNumPoints - 2) * 2;
                if (i == (currNumPoints - 1)) currSegIdx = 0;

                float xA = lineSegDirs[prevSegIdx + 0];
                float xB = lineSegDirs[currSegIdx + 0];
                vertexNormals[i * 2 + 0] = xA + xB;

                float yA = lineSegDirs[prevSegIdx + 1];
                float yB = lineSegDirs[currSegIdx + 1];
                vertexNormals[i * 2 + 1] = yA + yB;

                float x = vertexNormals[i * 2 + 0];
                float y = vertexNormals[i * 2 + 1];
                float normalLength = (float) (Math.sqrt(x * x + y * y));
                vertexNormals[i * 2 + 0] /= normalLength;
                vertexNormals[i * 2 + 1] /= normalLength;
            }

            float lengthRate = 0f;
            for (int i = 0; i < currNumPoints; i++) {

                lengthRate += i == 0 ? 0f : lineLengths[i - 1];
                // positionsIndex and texcoordsIndex select this strip's block; inside it the row
                // stride is currNumPoints vertices, not the total.
                positions[positionsIndex + i * 2 + 0] = points[i * 2 + 0] + vertexNormals[i * 2 + 0] * length;
                positions[positionsIndex + i * 2 + 1] = points[i * 2 + 1] + vertexNormals[i * 2 + 1] * length;
                // pre-texture
                texCoords[texcoordsIndex + i * 2 + 0] = lengthRate / totalLineLength;
                texCoords[texcoordsIndex + i * 2 + 0] = isLeftTurn ? texCoords[texcoordsIndex + i * 2 + 0] : 1 - texCoords[texcoordsIndex + i * 2 + 0];
                texCoords[texcoordsIndex + i * 2 + 1] = 0;

                // solid
                positions[positionsIndex + i * 2 + 0 + currNumPoints * 2] = points[i * 2];
                positions[positionsIndex + i * 2 + 1 + currNumPoints * 2] = points[i * 2 + 1];
                texCoords[texcoordsIndex + i * 2 + 0 + currNumPoints * 2] = texCoords[texcoordsIndex + i * 2 + 0];
                texCoords[texcoordsIndex + i * 2 + 1 + currNumPoints * 2] = 1;

                // pre-texture
                positions[positionsIndex + i * 2 + 0 + currNumPoints * 2 * 2] = points[i * 2 + 0] + vertexNormals[i * 2 + 0] * -amount;
                positions[positionsIndex + i * 2 + 1 + currNumPoints * 2 * 2] = points[i * 2 + 1] + vertexNormals[i * 2 + 1] * -amount;
                texCoords[texcoordsIndex + i * 2 + 0 + currNumPoints * 2 * 2] = texCoords[texcoordsIndex + i * 2 + 0];
                texCoords[texcoordsIndex + i * 2 + 1 + currNumPoints * 2 * 2] = 0;
            }

            for (int i = 0; i < currNumPoints - 1; i++) {
                // pointCounter turns local vertex numbers into global ones. Example: strips of 2
                // and 3 points; the second starts at vertex 6, so its rows begin at vertices 6, 9
                // and 12.
                indices[indicesIndex + i * 12 + 0] = (short) (i + pointCounter);
                indices[indicesIndex + i * 12 + 1] = (short) (i + currNumPoints + pointCounter);
                indices[indicesIndex + i * 12 + 2] = (short) (i + 1 + pointCounter);
                indices[indicesIndex + i * 12 + 3] = (short) (i + 1 + pointCounter);
                indices[indicesIndex + i * 12 + 4] = (short) (i + currNumPoints + pointCounter);
                indices[indicesIndex + i * 12 + 5] = (short) (i + 1 + currNumPoints + pointCounter);
                indices[indicesIndex + i * 12 + 6] = (short) (i + currNumPoints + pointCounter);
                indices[indicesIndex + i * 12 + 7] = (short) (i + currNumPoints * 2 + pointCounter);
                indices[indicesIndex + i * 12 + 8] = (short) (i + 1 + currNumPoints + pointCounter);
                indices[indicesIndex + i * 12 + 9] = (short) (i + 1 + currNumPoints + pointCounter);
                indices[indicesIndex + i * 12 + 10] = (short) (i + currNumPoints * 2 + pointCounter);
                indices[indicesIndex + i * 12 + 11] = (short) (i + 1 + currNumPoints * 2 + pointCounter);
            }

            // Advance past this strip: three rows of vertices, six floats per point in each array,
            // 12 indices per segment.
            pointCounter += currNumPoints * 3;
            positionsIndex += currNumPoints * 6;
            texcoordsIndex += currNumPoints * 6;
            indicesIndex += (currNumPoints - 1) * 12;
        }
        AppMethodBeat.o(87575);
    }

    public short[] getIndices(){
        return indices;
    }

}
